// Stand-in for RxHttp's rxhttp.wrapper.param.FormParam (library not served): a url-encoded form body.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public class FormParam extends AbstractBodyParam<FormParam> {
    private List<KeyValuePair> bodyParam;

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam add(String key, Object value) {
        if (bodyParam == null) bodyParam = new ArrayList<>();
        bodyParam.add(new KeyValuePair(key, value));
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        // Always url-encoded; RxHttp's FormParam can also build a multipart body with files.
        FormBody.Builder builder = new FormBody.Builder();
        if (bodyParam != null) {
            for (KeyValuePair pair : bodyParam) builder.add(pair.getKey(), String.valueOf(pair.getValue()));
        }
        return builder.build();
    }
}
