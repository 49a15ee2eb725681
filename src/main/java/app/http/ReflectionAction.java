/*
 * Privileged action that grants reflective access. For kinds 0 to 2 it makes the target Field
 * accessible and returns null. For any other kind it treats the target as a Class, collects its
 * declared enum-constant fields, makes them accessible in one call and returns them as an array.
 * Because it is a PrivilegedAction, it can be run through AccessController.doPrivileged or called
 * directly.
 */
package app.http;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class ReflectionAction implements PrivilegedAction<Object> {
    public final int kind;
    public final AnnotatedElement target;

    public ReflectionAction(AnnotatedElement target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object run() { Field field;
        Field field4;
        // Kinds 0, 1 and 2 run identical code; for them the target must be a Field, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                field4 = (Field) this.target;
                field4.setAccessible(true);
                return null;
            case 1:
                field4 = (Field) this.target;
                field4.setAccessible(true);
                return null;
            case 2:
                field4 = (Field) this.target;
                field4.setAccessible(true);
                return null;
            default:
                // Any other kind requires a Class target.
                Class clazz = (Class) this.target;
                Field[] arrayField = clazz.getDeclaredFields();
                ArrayList arrayList = new ArrayList(arrayField.length);
                int length = arrayField.length;
                int i = 0;
                while (i < length) {
                    field = arrayField[i];
                    // Only enum constants are kept, so a class that is not an enum yields an empty
                    // array.
                    if (field.isEnumConstant())
                        arrayList.add(field);
                    i++;
                }
                Field[] arrayField2 = (Field[]) arrayList.toArray(new Field[0]);
                // The bulk setAccessible call applies to the whole filtered array at once.
                AccessibleObject.setAccessible(arrayField2, true);
                return arrayField2;
        }
    }
}
