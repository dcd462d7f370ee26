// Stand-in for RxHttp's rxhttp.wrapper.parse.SimpleParser (library not served): the body as JSON of T.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.utils.ConverterKt;

public class SimpleParser<T> extends TypeParser<T> {
    protected SimpleParser() {
        super();
    }

    public SimpleParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        return ConverterKt.convertTo(response, types[0]);
    }
}
