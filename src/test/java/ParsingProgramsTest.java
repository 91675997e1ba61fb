/*
 * Runs the inforFlowParsingTry and jsonParserTry command-line parsers on input written to a
 * temporary file, captures what they print, and compares it with the expected text. The first test
 * feeds Infoflow log lines and expects each sink method and component, followed by its sources.
 * The second feeds a JSON array and expects the package, then each sender class with its intent's
 * action or class.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParsingProgramsTest {
	/**
	 * Every input log line starts with this logger prefix, and none of it should appear in the
	 * parser's output.
	 */
	static final String LOG = "[main] INFO soot.jimple.infoflow.Infoflow - ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Passes the file path as the only argument and swaps in a buffer for System.out during the
	 * call. Restoring the old stream in finally keeps later tests printing normally even if main
	 * throws. Carriage returns are stripped so that expected strings written with \n also match on
	 * Windows.
	 */
	String run(Consumer<String[]> main, String input) throws Exception {
		File file = folder.newFile();
		FileUtils.writeStringToFile(file, input, StandardCharsets.UTF_8);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so every println reaches the byte buffer before it is read back.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			main.accept(new String[] { file.getPath() });
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8").replace("\r", "");
	}

	@Test
	public void inforFlowParsingTryPrintsEachSinkThenItsSources() throws Exception {
		String input = LOG + "Collecting results\n"
				+ LOG + "The sink virtualinvoke $r4.<android.telephony.SmsManager: void sendTextMessage(java.lang.String)>($r3) in method <com.x.SmsService: void onStart()> was called with values from the following sources:\n"
				+ LOG + "- $r3 = virtualinvoke $r2.<android.telephony.TelephonyManager: java.lang.String getDeviceId()>() in method <com.x.MainActivity: void onCreate(android.os.Bundle)>\n"
				+ LOG + "\ton Path: [$r3]\n"
				+ LOG + "The sink staticinvoke <android.util.Log: int i(java.lang.String,java.lang.String)>(\"t\", $r1) in method <com.x.Logger: void run()> was called with values from the following sources:\n"
				+ LOG + "- $r1 := @parameter0: java.lang.String in method <com.x.BootReceiver: void send(java.lang.String)>\n"
				+ LOG + "\ton Path: [$r1]\n"
				+ LOG + "Analysis done\n";
		// The second source is a parameter identity statement, so its expected source method is
		// only the type java.lang.String. Component names are simple class names, so
		// com.x.SmsService gives SmsService.
		assertEquals("sinkmethod: <android.telephony.SmsManager: void sendTextMessage(java.lang.String)>($r3)\n"
				+ "sinkComponent: SmsService\n"
				+ "sourcemethod: <android.telephony.TelephonyManager: java.lang.String getDeviceId()>()\n"
				+ "sourceComponent: MainActivity\n"
				+ "sinkmethod: <android.util.Log: int i(java.lang.String,java.lang.String)>(\"t\", $r1)\n"
				+ "sinkComponent: Logger\n"
				+ "sourcemethod: java.lang.String\n"
				+ "sourceComponent: BootReceiver\n",
				run(inforFlowParsingTry::main, input));
	}

	@Test
	public void jsonParserTryPrintsPackageSendersAndIntents() throws Exception {
		String input = "[\"com.x\", ["
				+ "[\"com/x/MainActivity$1/onClick(Landroid/view/View;)V\", 0, [{\"Action\": \"com.x.SEND\"}, {\"Class\": \"com/x/SmsService\"}]],"
				+ "[\"com/x/BootReceiver/onReceive(Landroid/content/Context;)V\", 0, [{\"Class\": \"SmsService\"}]]]]";
		// Sender names drop the path and any inner-class suffix, so MainActivity$1 gives
		// MainActivity, and com/x/SmsService is expected as SmsService.
		assertEquals("com.x\nMainActivity\naction:  com.x.SEND\nClass:SmsService\nBootReceiver\nClass:SmsService\n",
				run(jsonParserTry::main, input));
	}
}
