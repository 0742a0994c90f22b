package co.jp.lanvonor.data.retrofit;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

import kotlinx.serialization.SerialName;

/**
 * Gson's JSON keys for DTOs written for kotlinx.serialization: a field's key is its property's
 * {@link SerialName} (Kotlin keeps a property's annotations on the synthetic static method
 * {@code get<Name>$annotations}), else the field's own name, as kotlinx.serialization reads them.
 */
public final class SerialNameFieldNaming implements FieldNamingStrategy {

    @Override
    public String translateName(Field field) {
        String name = field.getName();
        try {
            SerialName serialName = field.getDeclaringClass().getDeclaredMethod(
                    "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "$annotations")
                    .getAnnotation(SerialName.class);
            return serialName != null ? serialName.value() : name;
        } catch (NoSuchMethodException e) {
            return name;
        }
    }
}
