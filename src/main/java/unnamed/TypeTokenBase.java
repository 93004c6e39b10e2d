/*
 * Builds ParameterizedType values that describe Response2 wrappers from a Callback object's
 * runtime class, using ParamType to create them. resolveSuperArg gives Response2<X> from the first
 * type argument of the class's first generic interface. resolveSuperType gives Response2<List<X>>,
 * with X found through RxHub.resolveType. When the test on the generic-interface array fails, both
 * methods return Response2<Object>.
 */
package unnamed;

import com.sdk.net.http.callback.Callback;
import com.sdk.net.http.model.ParamType;
import com.sdk.net.http.model.Response2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class TypeTokenBase implements CallbackTypeResolver {
    public <T> ParameterizedType resolveSuperArg(Callback<T> i) {
        Type[] paramizedTypes = ((Object) i).getClass().getGenericInterfaces();
        // The test is on the runtime class of the returned array, not on its elements.
        if (paramizedTypes.getClass().isAssignableFrom(ParameterizedType[].class)) {
            // The argument is cast to Class, so it must be a plain class; for example, a class
            // whose first generic interface is Callback<String> yields Response2<String>.
            Type[] parameter = new Type[]{(Class) ((ParameterizedType) paramizedTypes[0]).getActualTypeArguments()[0]};
            return new ParamType(Response2.class, parameter);
        }
        return new ParamType(Response2.class, new Type[]{Object.class});
    }

    // Builds Response2<List<X>>, with X resolved from the callback's first generic interface
    public <T> ParameterizedType resolveSuperType(Callback<T> i) {
        ParamType result;

        boolean isValid = ((Object) i).getClass().getGenericInterfaces().getClass().isAssignableFrom(ParameterizedType[].class);

        if (isValid) {
            ArrayList<TypeVar> vars = new ArrayList<>();
            // These two entries are handed to RxHub.resolveType, and count below is their number,
            // 2.
            vars.add(new TypeVar(0, 0));
            vars.add(new TypeVar(1, 0));
            Type[] genericInterfaces;
            Class cls = null;
            Class type = ((Object) i).getClass();

            boolean hasInterfaces = false;
            if (type != null && (genericInterfaces = type.getGenericInterfaces()) != null && genericInterfaces.length > 0) {
                hasInterfaces = true;
            }
            if (hasInterfaces && !vars.isEmpty()) {
                Type[] genPieces = type.getGenericInterfaces();
                if (genPieces.length > 0) {
                    if (vars.isEmpty()) {
                        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    TypeVar first = vars.get(0);

                    int size = vars.size();
                    // Each entry's index field must equal its position in the list, or an
                    // IllegalArgumentException is thrown before resolution starts.
                    for (int index = 0; index < size; index++) {
                        if (index != vars.get(index).index) {
                            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    TypeVar head = vars.get(0);

                    int count = vars.size();
                    // The first generic interface is resolved starting from position 0 across both
                    // entries, with false as the flag.
                    cls = RxHub.resolveType(genPieces[0], 0, count, false, vars);
                }
            }

            // If the class has no generic interfaces, cls is still null here and becomes the
            // List's type argument.
            ParamType listType = new ParamType(List.class, new Class[]{cls});
            Class<Response2> responseClass = Response2.class;
            result = new ParamType(responseClass, new Type[]{listType});
        } else {
            Class<Response2> cls = Response2.class;
            result = new ParamType(cls, new Type[]{Object.class});
        }

        return result;
    }
}
