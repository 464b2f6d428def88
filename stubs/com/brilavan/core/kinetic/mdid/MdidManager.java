package com.brilavan.core.kinetic.mdid;

/**
 * Stand-in for the SDK core's MdidManager: the unique id's model comes from core.lsn_model.
 */
public class MdidManager {
	private static final MdidManager instance = new MdidManager();

	public static MdidManager getInstance() {
		return instance;
	}

	public String getOther() {
		return System.getProperty("core.lsn_model", "");
	}
}
