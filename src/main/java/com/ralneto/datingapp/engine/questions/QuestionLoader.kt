/*
 * Reads questionData.json from the app's assets once, when the loader is constructed, and parses
 * it with Moshi into TempQuestion records. Each record is mapped to a Question, with its image
 * name resolved to a drawable resource id. getQuestions then returns that cached list, or null if
 * the file could not be read.
 */
package com.ralneto.datingapp.engine.questions

import android.content.Context
import com.ralneto.datingapp.engine.models.Question
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/**
 * Used for loading the questions from JSON
 */
class QuestionLoader(private val context: Context) : QuestionProvider {

    // Use Moshi for parsing JSON
    private val adapter: JsonAdapter<Array<TempQuestion>> =
        Moshi.Builder().build().adapter(Array<TempQuestion>::class.java)

    /**
     * Built eagerly at construction; getIdentifier returns 0 when no drawable has that name, so
     * such questions carry an image id of 0.
     */
    private val questions: List<Question>? = run {
        // Read the JSON file
        val jsonString = readQuestionJson()

        // Convert the JSON format into Questions
        jsonString?.let { adapter.fromJson(it) }?.map { q ->
            Question(
                text = q.text,
                type = q.type,
                id = q.id,
                imageId = context.resources.getIdentifier(
                    q.imageName,
                    "drawable",
                    context.packageName
                ),
                answerA = q.firstAnswer,
                answerB = q.secondAnswer
            )
        }
    }

    private fun readQuestionJson(): String? {
        val json: String

        try {
            val inputStream: InputStream = context.assets.open("questionData.json")
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Returning null on a read failure leaves questions, and so getQuestions, null.
            return null
        }

        return json
    }

    override fun getQuestions(): List<Question>? {
        return questions
    }
}
