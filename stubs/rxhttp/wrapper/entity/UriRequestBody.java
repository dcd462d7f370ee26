// Stand-in for RxHttp's rxhttp.wrapper.entity.UriRequestBody (library not served): a request body read from
// a content or file Uri.
package rxhttp.wrapper.entity;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UriRequestBody extends RequestBody {
    private final Context context;
    private final Uri uri;
    private final long skipSize;
    private final MediaType contentType;

    public UriRequestBody(Context context, Uri uri, long skipSize, MediaType contentType) {
        this.context = context;
        this.uri = uri;
        this.skipSize = skipSize;
        this.contentType = contentType;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    /**
     * With no contentLength override, OkHttp's default gives -1, an unknown length; RxHttp's body
     * reports the Uri size less skipSize.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("cannot open " + uri);
            in.skip(skipSize);
            try (Source source = Okio.source(in)) {
                sink.writeAll(source);
            }
        }
    }
}
