/*
 * Runs a job in the style of a task: execute starts a main-dispatcher coroutine that calls
 * onPreExecute, runs doInBackground on the IO dispatcher and stores its value in result, then
 * calls onPostExecute on main.
 */
package image_converter.jpeg_convert.jpacconverter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AsyncTaskCoroutine<I, O> {
    var result: O? = null
    open fun onPreExecute() {

    }
    abstract fun doInBackground(vararg params: I): O
    fun <T> execute(vararg input: I) {
        CoroutineScope(Dispatchers.Main).launch {
            onPreExecute()
            callAsync(input)
        }

    }

    private suspend fun callAsync(input: Array<out I>) {
        CoroutineScope(Dispatchers.IO)
            .async {
                // If doInBackground throws, await rethrows it and onPostExecute is never reached.
                result = doInBackground(*input)
            }.await()

        CoroutineScope(Dispatchers.Main).launch {
            onPostExecute(result)
        }
    }
     open fun onPostExecute(result: O?) {

    }
}
