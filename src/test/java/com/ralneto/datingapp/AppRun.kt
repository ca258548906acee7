package com.ralneto.datingapp

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire's default includes leave it out): runs the app in its host
 * against the replacement server on 127.0.0.1, with the Facebook stand-in signing in as stubs/accounts/alice.json
 * (or -Daccount=name), prints the screens the start passes and the texts on the last one, and saves that screen
 * as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun : AppTest() {

    @Test
    fun start() {
        useAccount(System.getProperty("account", "alice"))
        println("Replacement server: ${server.baseUrl}")
        val activity = launch()
        println("Screens: " + screens.joinToString(" -> "))
        println("Texts on ${screens.last()}:")
        texts().forEach { println("  $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: ${file.absolutePath}")
    }
}
