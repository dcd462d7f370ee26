// Stand-in for RxHttp's annotation rxhttp.wrapper.annotation.DefaultDomain (no processor runs here).
package rxhttp.wrapper.annotation;

import java.lang.annotation.*;

@Retention(RetentionPolicy.SOURCE)
public @interface DefaultDomain {
}
