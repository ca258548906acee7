/* Replacement for Twilio Programmable Chat's Message: one message of a channel, as the chat server sends it. */
package com.twilio.chat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class Message {
    public enum UpdateReason { BODY, ATTRIBUTES }

    /** What sendMessage sends. */
    public static class Options {
        String body;

        /**
         * Only a body can be set here, unlike the Options of Twilio's Message, which also takes
         * attributes and media.
         */
        public Options withBody(String body) {
            this.body = body;
            return this;
        }
    }

    public static Options options() { return new Options(); }

    private final String sid, author, body;
    private final long index;
    private final Date dateCreated;

    Message(Map<String, Object> json) {
        sid = (String) json.get("sid");
        author = (String) json.get("author");
        body = (String) json.get("body");
        index = ((Number) json.get("index")).longValue();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            dateCreated = format.parse((String) json.get("dateCreated"));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getSid() { return sid; }

    /** The identity of the member who sent it. */
    public String getAuthor() { return author; }

    public String getMessageBody() { return body; }

    public long getMessageIndex() { return index; }

    public Date getDateCreatedAsDate() { return dateCreated; }
}
