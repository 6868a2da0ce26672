/*
 * Callback that receives the new NetCommandSender when the sender changes.
 */
package com.bralatec.mib.local.interfaces;

import com.bralatec.mib.net.NetCommandSender;

public interface ChangeNetCommandSenderListener {
	void onChange(NetCommandSender sender);
}
