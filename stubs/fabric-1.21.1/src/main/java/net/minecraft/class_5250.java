// Plain stand-in for Minecraft's MutableText (class_5250): only what the parts call.
package net.minecraft;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final List<class_124> formats = new ArrayList<>();

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    public class_5250 method_27692(class_124 f) {
        formats.add(f);
        return this;
    }

    public class_5250 method_27695(class_124... fs) {
        for (class_124 f : fs) method_27692(f);
        return this;
    }

    public List<class_124> formats() { return formats; }

    @Override public String getString() {
        StringBuilder b = new StringBuilder();
        if (literal != null) b.append(literal);
        else {
            Object[] shown = new Object[args.length];
            for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
            String pattern = LANG.getOrDefault(key, key);
            try {
                b.append(String.format(pattern, shown));
            } catch (IllegalFormatException e) {
                b.append(pattern);
            }
        }
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override public String toString() { return getString(); }
}
