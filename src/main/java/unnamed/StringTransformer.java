/*
 * Component whose transform passes each string to Transform.aDe1; init does nothing, so no setup
 * call is needed first.
 */
package unnamed;

import android.content.Context;

import com.liu.guang.framework.translate.Transform;

public class StringTransformer implements ComponentInit {
    public String transform(String content) {
        return Transform.aDe1(content);
    }

    @Override
    public void init(Context context) {
    }
}
