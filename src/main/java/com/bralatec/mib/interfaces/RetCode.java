package com.bralatec.mib.interfaces;

public class RetCode {
	/**
	 * Only zero means success; the 1xxx codes are grouped by area: entries, files, login, handles,
	 * access, transport.
	 */
	public static final int MIB_OK = 0;///< Нет ошибок и проблем
	public static final int MIB_GROUP_NOT_FOUND = 1001;///< Группа не найдена. Скорее всего, ошибка в пути к значению, либо ещё не создана таблица для представления результата
	public static final int MIB_INCORRECT_PATH = 1002;///< Неверный путь
	public static final int MIB_MASK = 1003;///< Маска, переданная в ядро, имеет неверный формат или не поддерживается
	public static final int MIB_OUT_OF_SPACE = 1004;///< Места в выходном буфере не хватает. Полученный результат не помещается целиком в выходной буфер
	public static final int MIB_TYPE_NOT_MATCH = 1005;///< Тип предоставленного значения не соответствует тому, что хранится
	public static final int MIB_UNKNOWN_TYPE = 1006;///< В реестре пытаются зарегистрировать несуществующий тип значения
	public static final int MIB_INCORRECT_LEN = 1007;///< Неверная длина
	public static final int MIB_INVALID_ARG = 1008;///< Некорректные аргументы функции (к примеру, пустой лишь путь до значения)
	public static final int MIB_VAR_NOT_FOUND = 1009;///< Запрашиваемое значение не обнаружено
	/**
	 * Reports the successful end of an enumeration, not an error.
	 */
	public static final int MIB_NO_MORE = 1010;///< Больше обрабатывать нечего (процесс окончен успешно)
	public static final int MIB_OUT_OF_MEMORY = 1011;///< Кончилась, собственно, память
	public static final int MIB_VALUE_EXIST = 1012;///< Значение уже существует. Не может быть создано
	public static final int MIB_SET_VALUE_CANCELED = 1013;///< Попытка установки значения отклонена (недостаточно прав, к примеру)
	public static final int MIB_USER_NOT_FOUND = 1014;///< Пользователь не обнаружен
	public static final int MIB_GROUP_ALREADY_EXIST = 1015;///< Группа уже существует. Не может быть создана
	public static final int MIB_SHARED_GROUP = 1016;///< Совместная группа. Попытка удаления не удалась
	public static final int MIB_USER_NOW_ACTIVE = 1017;///< Нельзя убить ядро или группу, так как пользователь активен
	/**
	 * The description talks about statistics even though the name says read-only.
	 */
	public static final int MIB_READONLY_VALUE = 1018;///< Значение является статистическим. Не может быть убито удалено обычными средствами
	public static final int MIB_REBIND_NOTIFY = 1019;///< Попытка перепривязки заметки. Заметка удалена, были заменены агенты. Необходимо переподключение
	public static final int MIB_NOTIFY_NOT_FOUND = 1020;///< Заметка еще не поставлена на пришедшее значение

	public static final int MIB_UNABLE_CREATE_FILE = 1100;///< Не удалось создать файл. По сути, режим O_CREAT. О_WRONLY
	public static final int MIB_UNABLE_OPEN_FILE = 1101;///< Не удалось открыть файл. По сути только лишь режим O_RDONLY
	public static final int MIB_UNKNOWN_FORMAT = 1102;///< Работа ведется с неизвестным форматом файла. Неизвестный протокол, либо, по крайней мере, неизвестная сигнатура
	public static final int MIB_FILE_NOT_FOUND = 1103;///< Файл не обнаружен
	public static final int MIB_FILE_READ_ERROR = 1104;///< Во время работы с файлом произошла ошибка чтения
	public static final int MIB_FILE_WRITE_ERROR = 1105;///< Во время работы с файлом произошла ошибка записи
	public static final int MIB_LOW_FREE_SPACE = 1106;///< Заканчивается свободное место на диске. Сейчас ядро продолжит работать, но в скором времени умрет
	public static final int MIB_CRITICAL_LOW_FREE_SPACE = 1107;///< Нехватка свободного места на диске. Ядро больше ничего сделать не может

	public static final int MIB_LOGIN_FAIL = 1200;///< Ошибка регистрации. По сути, такой ошибки быть не должно вовсе, если только это не первый пользователь
	public static final int MIB_USER_ALREADY_LOGIN = 1201;///< Пользователь уже был зарегистрирован
	public static final int MIB_NOT_LOGINED = 1202;///< Пользователь незарегистрирован

	public static final int MIB_UNKNOWN_HANDLE = 1300;///< Неизвестный хендл. В добавок можно сказать лишь то, что на стороне ядра происходит обработка набора ключ=auto_value для уникализации событий

	public static final int MIB_ACCESS_DENIAL = 1400;///< В доступе отказано

	public static final int MIB_SEND_ERROR = 1500;///< Произошла ошибка во время отправки пакета
	public static final int MIB_ALREADY_CONNECTED = 1501;///< При попытке установки соединения было обнаружено, что соединение уже существует. Переустановка соединения не представлялась возможной

	/**
	 * Values 1 to 14 overlap no other group, but they are much lower than the 1xxx codes, so a
	 * test such as code > 1000 misses them.
	 */
	public static final int MIB_AGENT_NOT_FOUND = 1;///< Агент не запущен или порт не прослушивается
	public static final int MIB_UNKNOWN = 2;///< Некое неизвестное уточнение ошибки. Игнорируйте, ежели нечего сказать
	public static final int MIB_NOT_CONNECTED = 3;///< Подключение не установлено
	public static final int MIB_INCORRECT_VERSION = 4;///< Неверная версия агента\сервиса
	public static final int MIB_NOINTERFACE = 5;///< У удаленного интерфейса отсутствует необходимый метод\свойство\поле
	public static final int MIB_CLASS_NOT_FOUND = 6;///< Класс не найден
	public static final int MIB_ALREADY_ACTIVATED = 7;///< Попытка активации уже активированного
	public static final int MIB_NOT_ACTIVATED = 8;///< Попытка деактивации неактивированного
	public static final int MIB_NOT_OWNER = 9;///< Неплановая посылка уведомлений, не основывающихся на перечне переданных заметок
	public static final int MIB_INSTANCE_NOT_FOUND = 10;///< Данный экземпляр не существует
	public static final int MIB_REBIND = 11;///< Перепривязка
	public static final int MIB_NOBIND = 12;///< Отсутствующая привязка
	public static final int MIB_TIMEOUT = 13;///< Таймаут
	public static final int MIB_NOTIMPL = 14;///< Не поддерживается

	/**
	 * Values 5000 and up signal new objects rather than errors.
	 */
	public static final int MIB_NEW_INSTANCE = 5000;///< Новый экземпляр
	public static final int MIB_NEW_CLASS = 5001;///< Новый класс

	/**
	 * This is the only code in its range.
	 */
	public static final int MIB_INIT_V3XML_ERROR = 6000;///< Ошибка инициализации v3xml
}
