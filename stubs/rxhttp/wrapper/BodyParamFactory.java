// Stand-in for RxHttp's rxhttp.wrapper.BodyParamFactory (library not served): a CallFactory with a body param.
package rxhttp.wrapper;

import rxhttp.wrapper.param.AbstractBodyParam;

public interface BodyParamFactory extends CallFactory {
    AbstractBodyParam<?> getParam();
}
