package com.bralatec.mib.interfaces;

public class OptionCodes {
	/**
	 * These are option codes, not bit flags, so they must not be ORed.
	 */
	public static final int OP_ONMODE =  1;///< Включить или отключить режим обработки сообщений при работе с сервером @see CppMIBCore::setOption(int, int)
	public static final int OP_CLEANUP_ON_EXEC = 2;///< Закрывает enum ядра при вызове  @see CppMIBCore::setOption(int, int)
	public static final int OP_STAT_WITHOUT_NOTIFY = 3;///< Громоздко установить значение параметра устанавливающего запись статистики без заметки  @see CppMIBCore::setOption(int, int)
	public static final int OP_SETVALUE_WITHOUT_NOTIFY = 4;///< Устанавливает или сбрасывает значение параметра устанавливающего запись значение без заметки @see CppMIBCore::setOption(int, int)
	/**
	 * Takes effect only before the core is initialised.
	 */
	public static final int OP_SET_OUTPUT_FILE = 5;///< Устанавливает файл куда писать стандартный поток. Данная опция работает только до инициализации ядра.  @see CppMIBCore::setOption(int, int)
	public static final int OP_REMOVE_LOCAL_GROUP = 6;///< Граммоздко установить значение параметра включающего режим, когда после завершения работы с ядром удаляем значения локальных групп @see CppMIBCore::setOption(int, int)
	public static final int OP_FORCE_FLUSH = 7;///< Устанавливает или сбрасывает значение параметра равный режиму установки значения на свап @see CppMIBCore::setOption(int, int)
	/**
	 * Codes 8 to 12 are read through getOptionVal; codes from 13 on are set through setOptionVal
	 * with a value.
	 */
	public static final int OP_GET_AGENT_BYTEORDER = 8;///< Получение порядка байт, чтоб получить значение возвращаемое методом int getOptionVal(int, int) @see CppMIBCore::getOptionVal(int, int)
	public static final int OP_GET_BYTEORDER = 9;///< Получение текущего порядка байт, чтоб получить значение возвращаемое методом int getOptionVal(int, int) @see CppMIBCore::getOptionVal(int, int)
	public static final int OP_GET_DID_FOR_PARAM_MSG = 10;///< Получить DID для функции CppMIBCore::introspection(const char *, void **, Cardinal *)  @see CppMIBCore::getOptionVal(int, int)
	public static final int OP_GET_DID_FOR_PARAM_MSG_WITH_LEN = 11;///< Получить DID для функции CppMIBCore::introspection(const char *, void *, Cardinal, Cardinal *)  @see CppMIBCore::getOptionVal(int, int)
	public static final int OP_GET_MIB_SDK_VERSION_STR = 12;///< Получить версию SDK  @see CppMIBCore::getOptionVal(int, int)
	/**
	 * The host and port options set the connection target, so they need to be set before
	 * connecting.
	 */
	public static final int OP_SET_AGENT_HOSTNAME = 13;///< Устанавливает название сервера к котрому коннектимся  @see CppMIBCore::setOptionVal(int, int, Pointer)
	public static final int OP_SET_AGENT_PORT = 14;///< Устанавливает порт к котрому коннектимся  @see CppMIBCore::setOptionVal(int, int, Pointer)
	public static final int OP_SET_WRITE_MIB = 15;///< Устанавливает флаг записи mib дерева в файл  @see CppMIBCore::setOptionVal(int, int, Pointer)
	public static final int OP_SET_KEEP_ALIVE_TIMEOUT = 16;///< Устанавливает таймаут keepAlive   @see CppMIBCore::setOptionVal(int, int, Pointer)

}
