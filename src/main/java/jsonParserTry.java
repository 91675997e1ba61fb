/*
 * Reads a JSON array file and prints its first element as a package name. For each entry in its
 * second element, it prints the class part of the entry's method string. It then prints the Action
 * and the last path segment of the Class for each intent object in the entry's third element. The
 * file path is a fixed default unless a first argument is given. Only IOException is caught and
 * printed.
 */
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class jsonParserTry {

	public static void main(String[] args) {
		String intentFile = "/home/analyst/workspace/CommandLine/epicc/RetargetDir/org.dnaq.dialer2_17/intent.json";
		if (args.length > 0)
			intentFile = args[0];
		File file = new File(intentFile);
		try {
			String FileString = FileUtils.readFileToString(file, "UTF-8");
			
			JSONArray mainObj = new JSONArray(FileString);
			
			if (mainObj != null){
				
				// optString gives an empty string instead of throwing when index 0 is missing.
				String packageName = mainObj.optString(0);
				
				System.out.println(packageName);
				
				JSONArray packagelist = mainObj.getJSONArray(1);
				
				if (packagelist != null){
					for(int i = 0; i < packagelist.length(); i++){
						JSONArray ICCelem = packagelist.getJSONArray(i);
						if(ICCelem != null){
							String methodName = ICCelem.optString(0);
							
							System.out.println(parsingMethodName(methodName));
							
							// Index 2 of each entry holds its intent objects; index 1 is not read.
							JSONArray Intentlist = ICCelem.getJSONArray(2);
							
							for(int j = 0 ; j < Intentlist.length() ; j++){
								JSONObject intentelem = Intentlist.getJSONObject(j);
								
								String[] names = JSONObject.getNames(intentelem);
								
								// Only the keys "Action" and "Class" are printed; all other keys
								// are ignored.
								for(String name : names){
									if(name.equals("Action")){
										String action = intentelem.getString("Action");
										System.out.println("action:  " + action);
									}
									else if (name.equals("Class")){
										String klass = intentelem.getString("Class");
										System.out.println("Class:" + parsingKlassName(klass));
									}
								}

							}
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Traced for "a/b/Outer$Inner/run(I)V": the cut at '(' leaves "a/b/Outer$Inner/run", the
	 * segment between the last two slashes is "Outer$Inner", and the cut at '$' returns "Outer".
	 */
	public static String parsingMethodName(String name){
		int branketIndex = name.indexOf('(');
		name = name.substring(0, branketIndex);
		//the class name sits between the last two slashes
		int slashIndex = name.lastIndexOf('/');
		
		String temp = name.substring(0, slashIndex);
		int secondSlashIndex = temp.lastIndexOf('/');
		
		name = name.substring(secondSlashIndex + 1, slashIndex);
		
		int dollarIndex = name.indexOf('$');
		if( dollarIndex != -1){
			name = name.substring(0, dollarIndex);
		}
		
		
		return name;
	}
	
	/**
	 * Keeps the text after the last '/', so "a/b/C" gives "C"; with no '/', the whole string is
	 * returned.
	 */
	public static String parsingKlassName(String name){
		int slashIndex = name.lastIndexOf('/');

		name = name.substring(slashIndex + 1);
		
		return name;
	}
}
