// Stand-in for Gson's @Expose annotation as the IM code names it (cn.zensaro.support.google.gson.annotations, a renamed copy of
// com.google.gson.annotations that no registry serves): marks a field for Gson's exposed-fields-only mode.
package cn.zensaro.support.google.gson.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Expose {

    /** Whether the field is written when serializing. */
    boolean serialize() default true;

    /** Whether the field is read when deserializing. */
    boolean deserialize() default true;
}
