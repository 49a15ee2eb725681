package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.internal.CheckableImageButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A MaterialDatePicker as its header toggle click reads it. The library keeps these members
 * private, so they are reached by their names: D the confirm button, B the header toggle, q the
 * input mode, g() the date selector, k() the toggle's content description, j() the picker
 * fragment.
 */
public final class r_2 {
    private final MaterialDatePicker<?> picker;
    /** Read when built, so the picker's view must exist by then. */
    public final Button D;
    public final CheckableImageButton B;

    public r_2(MaterialDatePicker<?> picker) {
        this.picker = picker;
        this.D = (Button) read("confirmButton");
        this.B = (CheckableImageButton) read("headerToggleButton");
    }

    public int getQ() {
        return picker.getInputMode();
    }

    public void setQ(int inputMode) {
        try {
            field("inputMode").setInt(picker, inputMode);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Selection g() {
        return new Selection((DateSelector<?>) call("getDateSelector", new Class<?>[0]));
    }

    public void k(CheckableImageButton toggle) {
        call("updateToggleContentDescription", new Class<?>[] {CheckableImageButton.class}, toggle);
    }

    public void j() {
        call("startPickerFragment", new Class<?>[0]);
    }

    /** The picker's date selector: w() is whether a complete selection was made. */
    public static final class Selection {
        private final DateSelector<?> selector;

        Selection(DateSelector<?> selector) {
            this.selector = selector;
        }

        public boolean w() {
            return selector.isSelectionComplete();
        }
    }

    private Field field(String name) {
        try {
            Field field = MaterialDatePicker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object read(String name) {
        try {
            return field(name).get(picker);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = MaterialDatePicker.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(picker, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
