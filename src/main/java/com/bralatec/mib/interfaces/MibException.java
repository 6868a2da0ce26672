/*
 * Maps integer return codes from a local MIB agent SDK to an exception that can also give a
 * readable description in Russian or English. A static block builds one table per language, keyed
 * by the same numeric codes, and stores them under the locale keys "ru" and "en". Every
 * constructor delegates to the three-argument one, which sets the exception message and keeps the
 * code. Descriptions are looked up only when getErrorDescription is called, using the locale that
 * Options reports at that moment, so changing that option also changes the text for exceptions
 * that already exist.
 */
package com.bralatec.mib.interfaces;

import com.bralatec.mib.utils.Options;

import java.util.HashMap;
import java.util.Map;

/**
 * Checked exception, so callers must declare or handle it; the numeric code, not the message text,
 * is the stable identifier of the failure.
 */
public class MibException extends Exception {
    /**
     * The outer key is a locale string as returned by Options.getRetCodeLocale() and the inner key
     * is the return code; it is filled once in the static block and only read afterwards.
     */
    private static final Map<String, Map<Integer, String>> errors;

    static {
        // Russian descriptions; code -13 is the fallback entry for codes with no text of their
        // own, so it must stay in this table.
        final Map<Integer, String> ruErrors = new HashMap<>();
        ruErrors.put(new Integer(-13), "Нет описания.");
        ruErrors.put(new Integer(-1), "Не найдена динамическая библиотека ATOMS (brlcclnt или brrtclnt).");
        ruErrors.put(new Integer(0), "Нормальный код возврата.");
        ruErrors.put(new Integer(1), "Агент не найден (попытка подключится к незапущенному агенту).");
        ruErrors.put(new Integer(2), "Внутренняя ошибка.");
        ruErrors.put(new Integer(3), "Нет соединения с агентом. " +
                "Не была выполнена функция Init или агент был выключен в момент работы программы.");
        ruErrors.put(new Integer(4), "Неизвестная версия агента - подключение невозможно.");
        ruErrors.put(new Integer(5), "Интерфейс не найден.");
        ruErrors.put(new Integer(6), "Класс не найден.");
        ruErrors.put(new Integer(7), "Экземпляр уже активирован.");
        ruErrors.put(new Integer(8), "Экземпляр не активирован.");
        ruErrors.put(new Integer(10), "Экземпляр не найден.");
        ruErrors.put(new Integer(11), "Повторная установка нотификации на объект.");
        ruErrors.put(new Integer(12), "Слушатель не зарегистрирован.");
        ruErrors.put(new Integer(13), "Закончилось время ожидания на выполнение операции.");
        ruErrors.put(new Integer(14), "Метод не реализован.");
        ruErrors.put(new Integer(1001), "Группа не найдена.");
        ruErrors.put(new Integer(1002), "Неправильный путь (ошибка в записи пути). Нет разделителя разделов в начале или в конце пути.");
        ruErrors.put(new Integer(1003), "В пути присутствуют недопустимые символы \"*\" и \"?\".");
        ruErrors.put(new Integer(1004), "Недостаточно места в приемнике (внутренняя ошибка).");
        ruErrors.put(new Integer(1005), "Попытка присвоить существующей переменной значение другого типа.");
        ruErrors.put(new Integer(1006), "Попытка создать переменную неизвестного типа.");
        ruErrors.put(new Integer(1007), "Некорректная длина приемника. Размер приемника меньше, чем запрашиваемые данные.");
        ruErrors.put(new Integer(1008), "Некорректные входные параметры.");
        ruErrors.put(new Integer(1009), "Переменная не найдена.");
        ruErrors.put(new Integer(1010), "Нет больше переменных (внутренняя ошибка).");
        ruErrors.put(new Integer(1011), "Недостаточно памяти для выполнения операции.");
        ruErrors.put(new Integer(1012), "Переменная уже существует.");
        ruErrors.put(new Integer(1013), "Изменение переменной (или действие) было отменено.");
        ruErrors.put(new Integer(1014), "Пользователь не найден.");
        ruErrors.put(new Integer(1015), "Группа уже существует.");
        ruErrors.put(new Integer(1016), "Группа сейчас заблокирована.");
        ruErrors.put(new Integer(1017), "Пользователь активирован.");
        ruErrors.put(new Integer(1018), "Попытка изменить переменную \"только для чтения\".");
        ruErrors.put(new Integer(1019), "Повторная установка нотификации на объект.");
        ruErrors.put(new Integer(1020), "Слушатель не зарегистрирован.");
        ruErrors.put(new Integer(1100), "Невозможно создать файл.");
        ruErrors.put(new Integer(1101), "Невозможно открыть файл.");
        ruErrors.put(new Integer(1102), "Неизвестный формат файла.");
        ruErrors.put(new Integer(1103), "Файл не найден.");
        ruErrors.put(new Integer(1104), "Ошибка чтения файла.");
        ruErrors.put(new Integer(1105), "Ошибка записи файла.");
        ruErrors.put(new Integer(1106), "Недостаточно места на диске.");
        ruErrors.put(new Integer(1107), "Критически мало места на диске.");
        ruErrors.put(new Integer(1200), "Ошибка регистрации (неправильное имя или несовпадающий пароль).");
        ruErrors.put(new Integer(1201), "Пользователь с таким именем уже подключен.");
        ruErrors.put(new Integer(1202), "Нет соединения с агентом. Не была выполнена функция init или агент был выключен в момент работы программы.");
        ruErrors.put(new Integer(1300), "Некорректный дескриптор.");
        ruErrors.put(new Integer(1400), "Нет доступа.");
        ruErrors.put(new Integer(1500), "Ошибка передачи данных агенту (потеряна связь с агентом).");
        ruErrors.put(new Integer(1501), "Соединение с агентом уже установлено.");
        ruErrors.put(new Integer(5000), "Новый экземпляр.");
        ruErrors.put(new Integer(5001), "Новый класс.");

        // English descriptions use the same codes as the Russian table, except that code 9 appears
        // only here, so in the Russian locale code 9 resolves to the -13 fallback text.
        final Map<Integer, String> enErrors = new HashMap<>();
        enErrors.put(new Integer(-13), "No description.");
        enErrors.put(new Integer(-1), "");
        enErrors.put(new Integer(0), "Normal response.");
        enErrors.put(new Integer(1), "Local MIB agent not found (not started).");
        enErrors.put(new Integer(2), "Unknown error (internal local MIB SDK error).");
        enErrors.put(new Integer(3), "Not connected to local MIB agent.");
        enErrors.put(new Integer(4), "Incompatible local MIB agent version => can't connect.");
        enErrors.put(new Integer(5), "Interface not found.");
        enErrors.put(new Integer(6), "Class not found.");
        enErrors.put(new Integer(7), "Already activated.");
        enErrors.put(new Integer(8), "Not activated.");
        enErrors.put(new Integer(9), "Not owner.");
        enErrors.put(new Integer(10), "Instance not found.");
        enErrors.put(new Integer(11), "Rebind.");
        enErrors.put(new Integer(12), "No bind.");
        enErrors.put(new Integer(13), "Operation timeout left.");
        enErrors.put(new Integer(14), "Not implemented yet.");
        enErrors.put(new Integer(1001), "Group not found.");
        enErrors.put(new Integer(1002), "Incorrect path (check path delimiters).");
        enErrors.put(new Integer(1003), "Invalid characters '*', '?' found in path.");
        enErrors.put(new Integer(1004), "Not enough space in reciever (internal MIB SDK error).");
        enErrors.put(new Integer(1005), "Type mismatch while assigning value to existing MIB variable.");
        enErrors.put(new Integer(1006), "Can't create variable of unknown type.");
        enErrors.put(new Integer(1007), "Invalid reciever size (less than requested data size).");
        enErrors.put(new Integer(1008), "Invalid function param(s) (negative size, null pointer, etc).");
        enErrors.put(new Integer(1009), "Variable not found.");
        enErrors.put(new Integer(1010), "No more such variables.");
        enErrors.put(new Integer(1011), "Not enough memory for this operation.");
        enErrors.put(new Integer(1012), "Variable already exist.");
        enErrors.put(new Integer(1013), "Variable value set canceled.");
        enErrors.put(new Integer(1014), "User not found.");
        enErrors.put(new Integer(1015), "Group already exist.");
        enErrors.put(new Integer(1016), "Group is locked.");
        enErrors.put(new Integer(1017), "User is active now.");
        enErrors.put(new Integer(1018), "Can't change value of read-only variable.");
        enErrors.put(new Integer(1019), "Reinstalling the notification to the object.");
        enErrors.put(new Integer(1020), "The listener is not registered.");
        enErrors.put(new Integer(1100), "Can't create file.");
        enErrors.put(new Integer(1101), "Can't open file.");
        enErrors.put(new Integer(1102), "Unknown file format.");
        enErrors.put(new Integer(1103), "File not found.");
        enErrors.put(new Integer(1104), "Can't read from file.");
        enErrors.put(new Integer(1105), "Can't write to file.");
        enErrors.put(new Integer(1106), "Low disk space.");
        enErrors.put(new Integer(1107), "Critical low disk space.");
        enErrors.put(new Integer(1200), "Login failed (invalid user name or wrong password).");
        enErrors.put(new Integer(1201), "User with this username is already connected.");
        enErrors.put(new Integer(1202), "Not connected to local MIB agent.");
        enErrors.put(new Integer(1300), "Invalid handle.");
        enErrors.put(new Integer(1400), "Access denied.");
        enErrors.put(new Integer(1500), "Can't send data to local MIB agent.");
        enErrors.put(new Integer(1501), "Connection to local MIB agent already established.");
        enErrors.put(new Integer(5000), "New instance.");
        enErrors.put(new Integer(5001), "New class.");

        // The tables are registered under their locale keys only after both are filled, so every
        // lookup sees complete tables; another language would need its own table added here,
        // including a -13 entry.
        errors = new HashMap<>();
        errors.put("ru", ruErrors);
        errors.put("en", enErrors);
    }

    /**
     * Prefix for the default exception message, used when no parent error text is given; for
     * example, code 1009 gives "MIB SDK error with code: 1009".
     */
    private static final String MESSAGE_PREFIX = "MIB SDK error with code: ";

    /**
     * The return code as received; it is not checked against the tables, so any int can be stored.
     */
    private int code;

    /**
     * Central constructor that all others delegate to. A non-null parentError replaces the
     * generated message entirely, so the code is then visible only through getErrorCode; the
     * localized table text never becomes the message.
     */
    public MibException(int code, String parentError, Throwable parent) {
        super((parentError == null) ? MESSAGE_PREFIX + String.valueOf(code) : parentError, parent);
        this.code = code;
    }

    /**
     * Parses a decimal code string, so "1103" becomes 1103; text that is not a valid integer makes
     * Integer.valueOf throw NumberFormatException before any exception object is built.
     */
    public MibException(String code) {
        this(Integer.valueOf(code).intValue());
    }

    /**
     * Keeps a caller-supplied message and attaches no cause.
     */
    public MibException(int code, String parentError) {
        this(code, parentError, null);
    }

    /**
     * Wraps an underlying throwable, while the message falls back to the prefixed code text.
     */
    public MibException(int code, Throwable parent) {
        this(code, null, parent);
    }

    /**
     * Simplest form: the message is the prefix plus the code, with no cause.
     */
    public MibException(int code) {
        this(code, null, null);
    }

    /**
     * Returns the raw code so callers can branch on specific values such as 1009 or 1400 instead
     * of parsing the message text.
     */
    public int getErrorCode() {
        return code;
    }

    /**
     * Resolves the text when it is called, not when the exception is built, so the same exception
     * may describe itself differently if the locale option changes in between.
     */
    public String getErrorDescription() {
        // The locale must be "ru" or "en", the only two keys put into the outer map; any other
        // value finds no inner table for this lookup.
        String result = errors.get(Options.getRetCodeLocale()).get(code);
        // Codes missing from the table fall back to the -13 entry; for example, code 9999 is in
        // neither table, so the result is "No description." in English or the matching Russian
        // text.
        if (result == null)
            result = errors.get(Options.getRetCodeLocale()).get(Integer.valueOf(-13));
        return result;
    }
}
