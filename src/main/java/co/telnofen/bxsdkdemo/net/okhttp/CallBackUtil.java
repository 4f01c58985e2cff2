package co.telnofen.bxsdkdemo.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CallBackUtil {

    /**
     * Hands the body of a successful answer, or the failure, to the main thread.
     */
    public abstract static class CallBackString implements Callback {
        /**
         * Built on the main looper, so the abstract callbacks always run on the main thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public abstract void onFailure(Call call, Exception e);

        public abstract void onResponse(String response);

        @Override
        public void onFailure(final Call call, final IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The cast picks the abstract overload; without it this call would recurse
                    // into itself.
                    onFailure(call, (Exception) e);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                // Goes through the IOException overload, so this failure also reaches the main
                // thread.
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            // Read here on the network thread, because string() blocks.
            final String body = response.body().string();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(body);
                }
            });
        }
    }
}
