// Stand-in for the Facebook SDK's GraphRequest: answers a Graph GET ("me", an object id or "{id}/{edge}", with a
// "fields" selection such as albums{name}) from the data of the token's stand-in account, on the main thread.
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class GraphRequest {
    /** The account's connections: albums of "me", photos of an album; any other list is a plain field. */
    private static final List<String> EDGES = Arrays.asList("albums", "photos");

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    /**
     * httpMethod is dropped, so every request is answered as a GET of the account data, whereas
     * the SDK sends the request with the method it is given.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
                        Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    /**
     * Returns nothing, whereas the SDK's executeAsync returns the GraphRequestAsyncTask it starts.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer()));
    }

    private GraphResponse answer() {
        if (accessToken == null) {
            return error("An active access token must be used to query information about the current user.");
        }
        String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
        String fields = parameters == null ? null : parameters.getString("fields");
        int query = path.indexOf('?');
        if (query >= 0) {
            for (String parameter : path.substring(query + 1).split("&")) {
                if (parameter.startsWith("fields=")) {
                    fields = Uri.decode(parameter.substring("fields=".length()));
                }
            }
            path = path.substring(0, query);
        }
        String[] parts = path.split("/");
        try {
            // The account's albums (each with its photos) are the "albums" edge of "me".
            JSONObject me = new JSONObject(accessToken.account.getJSONObject("me").toString());
            me.put("albums", accessToken.account.optJSONArray("albums"));
            JSONObject node = parts[0].equals("me") ? me : find(me, parts[0]);
            if (node == null || parts.length > 2) {
                return error("Unsupported get request. Object with ID '" + parts[0] + "' does not exist");
            }
            if (parts.length == 1) {
                return new GraphResponse(select(node, fields), null);
            }
            JSONArray edge = EDGES.contains(parts[1]) ? node.optJSONArray(parts[1]) : null;
            return edge == null ? error("Unknown path components: /" + parts[1])
                    : new GraphResponse(edge(edge, fields), null);
        } catch (JSONException e) {
            return error(e.getMessage());
        }
    }

    private static GraphResponse error(String message) {
        return new GraphResponse(null, new FacebookRequestError(message));
    }

    private static JSONObject find(Object value, String id) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            if (id.equals(object.optString("id"))) {
                return object;
            }
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                JSONObject found = find(object.opt(keys.next()), id);
                if (found != null) {
                    return found;
                }
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                JSONObject found = find(array.opt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The node's id and the given fields (or, with none given, its plain fields); edges come as {"data": [...]}. */
    private static JSONObject select(JSONObject node, String fields) throws JSONException {
        JSONObject result = new JSONObject();
        result.putOpt("id", node.opt("id"));
        // With no fields asked, every plain field of the node comes back, whereas the Graph API
        // gives only a default set, such as the id and name of a user.
        if (fields == null) {
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!EDGES.contains(key)) {
                    result.put(key, node.get(key));
                }
            }
            return result;
        }
        for (String field : splitFields(fields)) {
            int brace = field.indexOf('{');
            String name = brace < 0 ? field : field.substring(0, brace);
            String subFields = brace < 0 ? null : field.substring(brace + 1, field.lastIndexOf('}'));
            Object value = node.opt(name);
            if (value instanceof JSONArray && EDGES.contains(name)) {
                value = edge((JSONArray) value, subFields);
            } else if (value instanceof JSONObject && subFields != null) {
                value = select((JSONObject) value, subFields);
            }
            result.putOpt(name, value);
        }
        return result;
    }

    private static JSONObject edge(JSONArray items, String fields) throws JSONException {
        JSONArray data = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            data.put(select(items.getJSONObject(i), fields));
        }
        // Only "data" is given, whereas Graph API edge answers also carry a "paging" object, so no
        // list here can be paged.
        return new JSONObject().put("data", data);
    }

    /** Splits "a,b{c,d},e" at the commas outside braces. */
    private static List<String> splitFields(String fields) {
        List<String> result = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < fields.length(); i++) {
            char c = fields.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
            } else if (c == ',' && depth == 0) {
                result.add(fields.substring(start, i));
                start = i + 1;
            }
        }
        result.add(fields.substring(start));
        return result;
    }
}
