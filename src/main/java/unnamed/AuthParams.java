package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the outcome of an Alipay sign-in that LoginManager.startAuthFlow starts.
 */
public interface AuthParams extends Function1<ErrorResult, Unit> {
}
