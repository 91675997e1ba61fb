/*
 * Builds a three-component app model and one information flow, from a device-id call in
 * MainActivity to an SMS send in SmsService. It then runs the three PropertyChecker checks on them
 * and prints each boolean result, followed by the checker's output string.
 */
import java.util.ArrayList;
import java.util.List;

/**
 * Checks a small app model against one signature of each kind; run from the project's root after
 * mvn -B package, as the README shows.
 */
public class PropertyCheckerExample {

	public static void main(String[] args) {
		ArrayList<Component> components = new ArrayList<Component>();
		// MainActivity lists SmsService as an intent target, and that Activity-to-Service pair is
		// what the ICC signature below looks for.
		components.add(new Component("MainActivity", "Activity", new ArrayList<String>(List.of("SmsService")), new ArrayList<IntentFilter>()));
		components.add(new Component("SmsService", "Service", new ArrayList<String>(), new ArrayList<IntentFilter>()));
		// BootReceiver's only filter carries BOOT_COMPLETED, so the SysEvent signature's Receiver
		// type and action both find this component.
		components.add(new Component("BootReceiver", "Receiver", new ArrayList<String>(),
				new ArrayList<IntentFilter>(List.of(new IntentFilter("android.intent.action.BOOT_COMPLETED")))));
		Manifest app = new Manifest(components);

		// methods as inforFlowParsingTry prints them
		ArrayList<InforFlow> flows = new ArrayList<InforFlow>();
		// The arguments are the source method, the source component, the sink method and the sink
		// component, in that order.
		flows.add(new InforFlow("<android.telephony.TelephonyManager: java.lang.String getDeviceId()>()", "MainActivity",
				"<android.telephony.SmsManager: void sendTextMessage(java.lang.String,java.lang.String,java.lang.String,android.app.PendingIntent,android.app.PendingIntent)>(\"5554\", null, $r3, null, null)",
				"SmsService"));

		// One checker serves all three checks, and its output string is read only after the last
		// of them.
		PropertyChecker checker = new PropertyChecker();
		System.out.println("ICC: " + checker.CheckingICC(new ICCSignature("Activity", "Service"), app));
		System.out.println("SysEvent: " + checker.CheckingSysEvent(
				new SysEventSignature(new ArrayList<String>(List.of("android.intent.action.BOOT_COMPLETED")), "Receiver"), app));
		System.out.println("Flow: " + checker.CheckingFlows(
				new FlowSignature("Activity", "Service", "IdentitySources.txt", "SmsSinks.txt"), app, flows));
		System.out.println(checker.getOutputString());
	}

}
