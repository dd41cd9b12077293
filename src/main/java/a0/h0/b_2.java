/*
 * Declares a documented method annotation kept at runtime, so reflection can read its one optional
 * string value.
 */
package a0.h0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface b_2 {

    String value() default "";

}
