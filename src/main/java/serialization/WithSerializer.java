/*
 * Runtime-visible annotation naming a serializer class, which defaults to the Serializer interface
 * itself.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 手动指定序列化器
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default Serializer.class;
}
