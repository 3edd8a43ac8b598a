// Stand-in for Gson's @SerializedName annotation as the IM code names it (cn.zensaro.support.google.gson.annotations, a renamed
// copy of com.google.gson.annotations that no registry serves): the JSON name of a field.
package cn.zensaro.support.google.gson.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedName {

    /** The name of the field in JSON. */
    String value();

    /** Other names accepted when deserializing. */
    String[] alternate() default {};
}
