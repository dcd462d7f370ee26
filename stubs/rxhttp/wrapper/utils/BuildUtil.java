// Stand-in for RxHttp's rxhttp.wrapper.utils.BuildUtil (library not served): the media type of a Uri.
package rxhttp.wrapper.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.net.URLConnection;

import okhttp3.MediaType;

public class BuildUtil {
    public static MediaType getMediaTypeByUri(Context context, Uri uri) {
        String type = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? URLConnection.guessContentTypeFromName(uri.getLastPathSegment())
                : context.getContentResolver().getType(uri);
        return type == null ? null : MediaType.parse(type);
    }
}
