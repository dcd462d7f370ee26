// Stand-in for RxHttp's rxhttp.wrapper.param.JsonArrayParam (library not served): a JSON array body.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonArrayParam extends AbstractBodyParam<JsonArrayParam> {
    private List<Object> bodyParam;

    public JsonArrayParam(String url, Method method) {
        super(url, method);
    }

    /**
     * RxHttp's JsonArrayParam also adds single items and JSON array strings; only lists are added
     * here.
     */
    public JsonArrayParam addAll(List<?> list) {
        if (bodyParam == null) bodyParam = new ArrayList<>();
        bodyParam.addAll(list);
        return this;
    }

    public List<Object> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(GsonUtil.toJson(bodyParam == null ? new ArrayList<>() : bodyParam),
                MediaType.get("application/json; charset=utf-8"));
    }
}
