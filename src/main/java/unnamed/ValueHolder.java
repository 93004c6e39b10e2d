/*
 * Implements FileLoader.Callback by holding an Encoder, a value of the matching type and Options
 * in final fields set once by the constructor.
 */
package unnamed;

public class ValueHolder<DataType> implements FileLoader.Callback {

    public final Encoder<DataType> reference;
    public final DataType value;
    public final Options handler;

    public ValueHolder(Encoder<DataType> reference, DataType value, Options handler) {
        this.reference = reference;
        this.value = value;
        this.handler = handler;
    }
}
