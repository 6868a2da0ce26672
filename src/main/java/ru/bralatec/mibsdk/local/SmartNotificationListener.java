/*
 * Lets callers subclass a listener and override onChanging and onChange. The default constructor
 * builds a private implementation that forwards callbacks from the implementation layer to this
 * object until delete detaches it.
 */
package ru.bralatec.mibsdk.local;

public class SmartNotificationListener {
	private final com.bralatec.mib.local.interfaces.SmartNotificationListener impl;

	public SmartNotificationListener() {
		// The parent link is set after this(...) because a constructor cannot pass `this` into the
		// delegated constructor call.
		this(new SmartNotificationListenerImpl());
		((SmartNotificationListenerImpl) impl).setParent(this);
	}

	protected SmartNotificationListener(com.bralatec.mib.local.interfaces.SmartNotificationListener impl) {
		this.impl = impl;
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Finalization detaches the inner implementation, so any later callback falls back to the
		// defaults.
		delete();
		super.finalize();
	}

	public void delete() {
		impl.delete();
	}

	public boolean onChanging(int event_type, String path, short value_type,
	    String value, long user_data){
		// Default answer when a subclass does not override onChanging.
		return true;
	}

	public void onChange(int event_type, String path, short value_type,
	    String value, long user_data){
	}

	/**
	 * Returns null for a null listener instead of throwing.
	 */
	protected static com.bralatec.mib.local.interfaces.SmartNotificationListener getImpl(SmartNotificationListener notif) {
		return notif == null ? null : notif.impl;
	}
	
	private static class SmartNotificationListenerImpl implements com.bralatec.mib.local.interfaces.SmartNotificationListener{
		private SmartNotificationListener parent;
		public SmartNotificationListenerImpl() {
		}
		public void setParent(SmartNotificationListener parent) {
			this.parent = parent;
		}
		@Override
		public void delete() {
			parent = null;
		}

		@Override
		public boolean onChanging(final int event_type, final String path,
		        final short value_type, final String value, final long user_data) {
			// Once delete has cleared the parent, onChanging answers true and onChange does
			// nothing.
			if(parent!=null)
				return parent.onChanging(event_type, path, value_type, value, user_data);
			else
				return true;
		}

		@Override
		public void onChange(final int event_type, final String path,
		        final short value_type, final String value, final long user_data) {
			if(parent!=null)
				parent.onChange(event_type,path,value_type,value,user_data);
		}
		
	}

}
