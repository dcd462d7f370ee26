// Stand-in for RxHttp's rxhttp.wrapper.param.JsonParam (library not served): a JSON object body.
package rxhttp.wrapper.param;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends AbstractBodyParam<JsonParam> {
    private Map<String, Object> bodyParam;

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    public JsonParam add(String key, Object value) {
        if (bodyParam == null) bodyParam = new LinkedHashMap<>();
        bodyParam.put(key, value);
        return this;
    }

    public JsonParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) add(entry.getKey(), entry.getValue());
        return this;
    }

    /** Adds every field of a JSON object string. */
    public JsonParam addAll(String jsonObject) {
        Map<String, Object> map = GsonUtil.getGson().fromJson(jsonObject, new TypeToken<Map<String, Object>>() {}.getType());
        return map == null ? this : addAll(map);
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        // Always written by GsonUtil's Gson; RxHttp's JsonParam goes through its configured
        // converter, which need not be Gson.
        return RequestBody.create(GsonUtil.toJson(bodyParam == null ? new LinkedHashMap<>() : bodyParam),
                MediaType.get("application/json; charset=utf-8"));
    }
}
