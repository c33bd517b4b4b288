package stubs;

import com.Player.Source.TDCleanPlanInfo;
import com.Player.Source.TDateTime;

/**
 * Stand-in for the robot-cleaner (Kl*) control of the native library: each device keeps a robot
 * state (power, LED, battery, work and monitor mode, last direction, clean plan, the password of
 * its own Wi-Fi access point). Results are 0 for done and -1 for no connected camera or a refused
 * order; the getters return the state.
 */
public final class KlRobot {
	private KlRobot() {
	}

	static final class Robot {
		boolean power = true;
		boolean led;
		int battery = 100;
		int workMode;
		int monitorMode;
		int direction;
		TDCleanPlanInfo[] plan = new TDCleanPlanInfo[0];
		String apPassword = "";
	}

	static Robot robot(int hCamera) {
		World.Device device = Settings.device(hCamera);
		return device == null ? null : Settings.setting(device, "robot", Robot::new);
	}

	/** 1 on, 0 off. */
	public static int KlGetPowerState(int hCamera) {
		Robot robot = robot(hCamera);
		return robot == null ? -1 : robot.power ? 1 : 0;
	}

	public static int KlPowerOn(int hCamera) {
		return power(hCamera, true);
	}

	/** Powering off also stops the work. */
	public static int KlPowerOff(int hCamera) {
		return power(hCamera, false);
	}

	static int power(int hCamera, boolean on) {
		Robot robot = robot(hCamera);
		if (robot == null) {
			return -1;
		}
		synchronized (robot) {
			robot.power = on;
			if (!on) {
				robot.workMode = 0;
			}
		}
		return 0;
	}

	public static int KlLedOn(int hCamera) {
		return led(hCamera, true);
	}

	public static int KlLedOff(int hCamera) {
		return led(hCamera, false);
	}

	static int led(int hCamera, boolean on) {
		Robot robot = robot(hCamera);
		if (robot == null) {
			return -1;
		}
		robot.led = on;
		return 0;
	}

	/** Battery level in percent. */
	public static int KlGetBatteryState(int hCamera) {
		Robot robot = robot(hCamera);
		return robot == null ? -1 : robot.battery;
	}

	public static int KlGetWorkState(int hCamera) {
		Robot robot = robot(hCamera);
		return robot == null ? -1 : robot.workMode;
	}

	/** A powered-off robot takes no work (mode 0, idle, is always taken). */
	public static int KlSetWorkState(int hCamera, int workMode) {
		Robot robot = robot(hCamera);
		if (robot == null || workMode < 0) {
			return -1;
		}
		synchronized (robot) {
			if (!robot.power && workMode != 0) {
				return -1;
			}
			robot.workMode = workMode;
		}
		return 0;
	}

	public static int KlSetMonitorMode(int hCamera, int mode) {
		Robot robot = robot(hCamera);
		if (robot == null) {
			return -1;
		}
		robot.monitorMode = mode;
		return 0;
	}

	/** A powered-off robot does not move. */
	public static int KlControlDirection(int hCamera, int direction) {
		Robot robot = robot(hCamera);
		if (robot == null || !robot.power) {
			return -1;
		}
		robot.direction = direction;
		return 0;
	}

	/** Sets the device's clock (the one CameraGetDevTime reads). */
	public static int KlSyncTime(int hCamera, TDateTime time) {
		World.Device device = Settings.device(hCamera);
		if (device == null || time == null) {
			return -1;
		}
		Settings.setTime(device, time);
		return 0;
	}

	/** Copies of the plan entries; null for no camera. */
	public static TDCleanPlanInfo[] KlGetCleanPlan(int hCamera, TDCleanPlanInfo prototype) {
		Robot robot = robot(hCamera);
		if (robot == null) {
			return null;
		}
		synchronized (robot) {
			TDCleanPlanInfo[] plan = new TDCleanPlanInfo[robot.plan.length];
			for (int i = 0; i < plan.length; i++) {
				plan[i] = Settings.copy(robot.plan[i], new TDCleanPlanInfo());
			}
			return plan;
		}
	}

	/** Replaces the plan with copies of infos. */
	public static int KlSetCleanPlan(int hCamera, TDCleanPlanInfo[] infos, boolean cancel) {
		Robot robot = robot(hCamera);
		if (robot == null || infos == null) {
			return -1;
		}
		TDCleanPlanInfo[] plan = new TDCleanPlanInfo[infos.length];
		for (int i = 0; i < plan.length; i++) {
			if (infos[i] == null) {
				return -1;
			}
			plan[i] = Settings.copy(infos[i], new TDCleanPlanInfo());
		}
		synchronized (robot) {
			robot.plan = plan;
		}
		return 0;
	}

	public static String KlGetApPassword(int hCamera) {
		Robot robot = robot(hCamera);
		return robot == null ? null : robot.apPassword;
	}

	/** A WPA2 password: 8 to 63 characters, else refused. */
	public static int KlSetApPassword(int hCamera, String password) {
		Robot robot = robot(hCamera);
		if (robot == null || password == null || password.length() < 8 || password.length() > 63) {
			return -1;
		}
		robot.apPassword = password;
		return 0;
	}
}
