// Stand-in for RxHttp's annotation rxhttp.wrapper.annotation.Param (no processor runs here; the generated
// class rxhttp.wrapper.param.RxHttp is written by hand in src/main/java).
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
public @interface Param {
    String methodName();

}
