// The start command's entry (see README): plays the script file named by -Dphone.script on the
// stand-in phone and prints the screen after each line. Not one of the tests.
package com.garroren.stub.phone

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneRun {
    @Test
    fun play() {
        val script = File(System.getProperty("phone.script") ?: "stubs/phone/example.txt")
        val phone = Phone().boot()
        phone.trace = ::println
        try {
            script.readLines().filter { it.isNotBlank() && !it.trim().startsWith("#") }.forEach { line ->
                println("> $line")
                phone.play(line)
                println(phone.describe())
            }
        } finally {
            phone.shutdown()
        }
    }
}
