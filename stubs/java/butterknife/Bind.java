/*
 * Stand-in for ButterKnife 7's @Bind annotation (gone from ButterKnife 8, whose runtime the app
 * uses): marks a field to be bound to the view with this id. The binding itself is the class's
 * checked-in or generated _ViewBinding, as for @BindView.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
