package defaultpackage;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered object as a receiver of the events AppEventBus posts. The method
 * takes one parameter, the event type it wants.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscribe {
    /**
     * Runtime retention lets AppEventBus find the annotation by reflection. Only public methods
     * are seen. POSTING runs the method on the posting thread.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;
}
