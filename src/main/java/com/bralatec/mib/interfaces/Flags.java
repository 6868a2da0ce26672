package com.bralatec.mib.interfaces;

public class Flags {
	/**
	 * Bit flags that are combined with OR; some values share bits, so test with care.
	 */
	public static final int MIB_NO_FLAGS                  = 0x00000000;    ///< Нет флагов. Используется, к примеру как create_flags для MIBDeleteGroup(int,int,int)
	public static final int MIB_STAT                      = 0x00000001;    ///< Значение из разряда статистики. Применяется для управления таблицами в CppMIBClient::setIntStat(int,int,int)
	public static final int MIB_READONLY                  = 0x00000002;    ///< Значение или группа только для чтения. Применяется для ограничения доступа.

	public static final int MIB_HIDE_ENTRY                = 0x00000008;    ///< Значение или группа является скрытой и не участуют в отображении в различных визуальных компонентах

	/**
	 * Global is the zero value, so it cannot be detected with a bit test; any value without
	 * MIB_LOCAL is global.
	 */
	public static final int MIB_GLOBAL                    = 0x00000000;    ///< Создается глобальное значение или группа.
	public static final int MIB_GROUP_FLAG                = 0x00000100;    ///< Указывает, что создается группа.
	public static final int MIB_LOCAL                     = 0x00000200;    ///< Создается локальное значение или группа.
	public static final int MIB_NOTIFY                    = 0x00000400;    ///< Указывает, что при создании нужно установить соответствующее значение нотификации.
	public static final int MIB_NO_FLUSH                  = 0x00000800;    ///< Устанавливается для запрета сохранения значения в файл при его создании.
	/**
	 * This value covers two bits, 0x1000 and 0x0010; a test such as (f & MIB_REPLACE_ACCESS) != 0
	 * also fires when only one of them is set.
	 */
	public static final int MIB_REPLACE_ACCESS            = 0x00001010;    ///< Заменять информацию по правам доступа
	public static final int MIB_SUB_GROUP                 = 0x00002000;    ///< Вытаскивать только элементы в подгруппе.
	public static final int MIB_SKIP_ON_CHANGING          = 0x00004000;    ///< Не вызывать обработчик CppMIBHandler::_MIBOnChanging(const char *).
	public static final int MIB_SKIP_ON_CHANGE            = 0x00008000;    ///< Не вызывать обработчик CppMIBHandler::_MIBOnChange(const char *).
	/**
	 * MIB_SKIP_SET_VALUE and MIB_SKIP_ACTION have the same value, so they cannot be told apart.
	 */
	public static final int MIB_SKIP_SET_VALUE            = 0x00010000;    ///< Не вызывать обработчик CppMIBHandler::_MibSetValue(const char *,const TItem *,int).
	public static final int MIB_SKIP_ACTION               = 0x00010000;    ///< Не вызывать обработчик CppMIBHandler::_MibAction(const char *,const char *,const void *).
	public static final int MIB_VALUE_LIST                = 0x00020000;    ///< Вытащить только структуру значения
	public static final int MIB_CHECK_EXIST               = 0x00040000;    ///< При создании группы проверяет на сущестование. Применяется в MIBCreateGroup(int,const char *)
	public static final int MIB_ASYNC                     = 0x00080000;    ///< Отложить установку значения
	public static final int MIB_WITHOUT_NOTIFY            = 0x00100000;    ///< Установить значение без ноификаци
	/**
	 * Shares no bit with MIB_SHOW_NOTIFY, even though the comment says it also sets that flag.
	 */
	public static final int MIB_SHOW_ALL_ENTRY            = 0x00200000;    ///< Показывать скрытые группы как обычные (в списке групп при удаление, так же устанавливает флаг MIB_SHOW_NOTIFY)
	public static final int MIB_REQ_PASSWD                = 0x08000000;    ///< Запрашивать пароль при записи через расширеный протокол @ref ExProtoSpec, если установлено соответсвующих значение ядра @ref CppMIBCore::setExProtoPriority(int)
	public static final int MIB_CHECK_MASK_IGNORE         = 0x10000000;    ///< Игнорировать маску проверки путей до значений учитывая все ключи в группах которые попали на пути
	public static final int MIB_SHOW_NOTIFY               = 0x20000000;    ///< Показывать группу заметок (в списке групп при удаление)
	public static final int MIB_SYNC                      = 0x40000000;    ///< Дожидаться отправки значения при установке через CppMIBCore::setExValue(const char *,int,int,int)
	/**
	 * This sets the sign bit, so as an int it is negative; widening it to a long without a mask
	 * sign-extends the upper 32 bits.
	 */
	public static final int MIB_LOAD_VALUES               = 0x80000000;    ///< Загрузить значения которых не оказалось в enrty_create_flags. Применяется в MIBCreateGroup(int,const char *)
}
