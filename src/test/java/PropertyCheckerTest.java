/*
 * Exercises PropertyChecker's three checks and its API-list matcher against one fixed
 * three-component app. Each check test first asserts the signatures that must not match and that
 * the output is still empty, then one match and the exact line it records. JUnit creates a new
 * test instance for each test method, so every method gets its own checker and no output carries
 * over between tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PropertyCheckerTest {
	/**
	 * Both calls are written as a signature in angle brackets followed by the call's arguments,
	 * the form the flow parser prints.
	 */
	static final String DEVICE_ID = "<android.telephony.TelephonyManager: java.lang.String getDeviceId()>()";
	static final String SEND_SMS = "<android.telephony.SmsManager: void sendTextMessage(java.lang.String,java.lang.String,java.lang.String,android.app.PendingIntent,android.app.PendingIntent)>(\"5554\", null, $r3, null, null)";
	static final ArrayList<String> BOOT = new ArrayList<String>(List.of("android.intent.action.BOOT_COMPLETED"));

	PropertyChecker checker = new PropertyChecker();
	Manifest app = new Manifest(new ArrayList<Component>(List.of(
			new Component("MainActivity", "Activity", new ArrayList<String>(List.of("SmsService")), new ArrayList<IntentFilter>()),
			new Component("SmsService", "Service", new ArrayList<String>(), new ArrayList<IntentFilter>()),
			new Component("BootReceiver", "Receiver", new ArrayList<String>(),
					new ArrayList<IntentFilter>(List.of(new IntentFilter("android.intent.action.BOOT_COMPLETED")))))));

	/**
	 * Fixes the target type to Service and the lists to identity sources and SMS sinks, so a test
	 * varies only the source type and the single flow.
	 */
	boolean checkFlow(String sourceType, InforFlow flow) {
		return checker.CheckingFlows(new FlowSignature(sourceType, "Service", "IdentitySources.txt", "SmsSinks.txt"), app,
				new ArrayList<InforFlow>(List.of(flow)));
	}

	@Test
	public void iccMatchesComponentTypesOnlyForSignatureWithoutAction() {
		// MainActivity's only target is SmsService, so Activity to Receiver fails. The signature
		// with an action fails even though its types fit.
		assertFalse(checker.CheckingICC(new ICCSignature("Activity", "Receiver"), app));
		assertFalse(checker.CheckingICC(new ICCSignature("Activity", "Service", "com.x.SEND"), app));
		assertEquals("", checker.getOutputString());
		assertTrue(checker.CheckingICC(new ICCSignature("Activity", "Service"), app));
		assertEquals("\n Matching ICC for Activity -> Service: MainActivity -> SmsService", checker.getOutputString());
	}

	@Test
	public void sysEventMatchesFilterActionOnlyForSignatureWithoutData() {
		// SmsService has no filters, so no Service matches; adding a data value stops even
		// BootReceiver from matching.
		assertFalse(checker.CheckingSysEvent(new SysEventSignature(BOOT, "Service"), app));
		assertFalse(checker.CheckingSysEvent(new SysEventSignature(BOOT, "Receiver", "content://sms"), app));
		assertEquals("", checker.getOutputString());
		assertTrue(checker.CheckingSysEvent(new SysEventSignature(BOOT, "Receiver"), app));
		assertEquals("\n Matching SysEvent for Receiver: BootReceiver \uff08 android.intent.action.BOOT_COMPLETED)", checker.getOutputString());
	}

	@Test
	public void flowMatchesDocumentedApisBetweenComponentsOfTheSignaturesTypes() {
		// The three failures are a source type that differs from MainActivity's, a source
		// component missing from the manifest, and a getLatitude source that is absent from the
		// identity list.
		assertFalse(checkFlow("Receiver", new InforFlow(DEVICE_ID, "MainActivity", SEND_SMS, "SmsService")));
		assertFalse(checkFlow("Activity", new InforFlow(DEVICE_ID, "Missing", SEND_SMS, "SmsService")));
		assertFalse(checkFlow("Activity", new InforFlow("<android.location.Location: double getLatitude()>()", "MainActivity", SEND_SMS, "SmsService")));
		assertEquals("", checker.getOutputString());
		// An empty source type matches any component, and it shows in the output as nothing
		// between "for" and the arrow.
		assertTrue(checkFlow("", new InforFlow(DEVICE_ID, "MainActivity", SEND_SMS, "SmsService")));
		assertEquals("\n Matching InforFlow for  -> Service: " + DEVICE_ID + " In Component MainActivity -> " + SEND_SMS + " In Component SmsService",
				checker.getOutputString());
	}

	@Test
	public void apiCheckingComparesNameThenArguments() {
		// The leading empty entry must not match anything. In "$,$" a $ accepts any argument,
		// while the 7 in "fixed" must equal the call's first argument.
		List<String> list = List.of("", "<a.B: void any(int,int)>($,$)", "<a.B: void some(int)>(10)",
				"<a.B: void fixed(int,int)>(7,$)", "<a.B: void none()>()");
		assertTrue(checker.APIChecking(list, "<a.B: void any(int,int)>(1, $r2)"));
		assertTrue(checker.APIChecking(list, "<a.B: void some(int)>($r1, $r2)"));
		assertTrue(checker.APIChecking(list, "<a.B: void fixed(int,int)>(7,$r1)"));
		assertFalse(checker.APIChecking(list, "<a.B: void fixed(int,int)>(8,$r1)"));
		// A call with three arguments, or with none, is rejected by the two-argument "any" entry.
		assertFalse(checker.APIChecking(list, "<a.B: void any(int,int)>($r1,$r2,$r3)"));
		assertFalse(checker.APIChecking(list, "<a.B: void any(int,int)>()"));
		assertTrue(checker.APIChecking(list, "<a.B: void none()>()"));
		assertFalse(checker.APIChecking(list, "<a.B: void other()>()"));
		// An entry and a call that both lack an argument list are compared by signature alone.
		assertTrue(checker.APIChecking(List.of("<a.B: void m(int)>"), "<a.B: void m(int)>"));
		assertFalse(checker.APIChecking(List.of("<a.B: void m(int)>"), "<c.D: void n(int)>"));
	}
}
