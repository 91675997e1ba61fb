/*
 * Matches signatures for component communication, system events and information flows against an
 * app Manifest. Each check stops at the first match, appends a line describing it to outputString
 * and returns true, or returns false when nothing matches. outputString is never cleared by these
 * methods, so repeated checks on one instance build up a report. Flow checking also reads
 * documented API lists from files and uses APIChecking to test each flow's source and sink method
 * against them.
 */
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class PropertyChecker {
	String outputString = "";
	
	
	
	public String getOutputString() {
		return outputString;
	}

	public void setOutputString(String outputString) {
		this.outputString = outputString;
	}

	/**
	 * Finds a component of the source type that lists a target class whose component has the
	 * target type; even then it reports a match only when the signature's action and data are both
	 * empty, so a signature with either set never matches here.
	 */
	public boolean CheckingICC(ICCSignature sig, Manifest app){
		for ( Component c : app.getComponents()){
			//coarse-grained checking of type;
			if (c.getType().equals(sig.getSourceType())){
				for (String s : c.getTargetKlasses()){
					Component cTarget = app.getComponent(s);
					if(cTarget.getType().equals(sig.getTargetType())){
						if (sig.getAction().equals("") && sig.getData().equals("")){
							outputString += "\n Matching ICC for " +
								sig.getSourceType() + " -> " + sig.getTargetType() + ": " + c.getName() + " -> "
								+ s;
							return true;
						}
						
						
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * A match needs a component of the target type with a filter whose action is an exact entry of
	 * the signature's event list, and empty signature data; the matched action is also printed to
	 * standard output.
	 */
	public boolean CheckingSysEvent(SysEventSignature sig, Manifest app){
		
		//coarse-grained checking of type;
		for ( Component c : app.getComponents()){
			if (c.getType().equals(sig.getTargetType())){
				
				for( IntentFilter filter : c.getFilters()){
					if( sig.getEvent().contains(filter.getAction())){
						System.out.println(filter.getAction());
						if(sig.getData().equals("")) {
							outputString += "\n Matching SysEvent" + " for " + sig.getTargetType() + ": " + c.getName()	+ " \uff08 " + filter.getAction() + ")";
							return true;
						 }
					}//end if intentFilter action
				}//end for Intent filters
				
				
			}
		}
		
		return false;
	}
	
	/**
	 * The path is relative, so it is resolved against the working directory.
	 */
	public String DocumentedFileName(String fileName){
		return "DocumentedAPI/" + fileName; 
	}
	
	/**
	 * Flows are tried in list order. A flow is skipped when either component name is unknown to
	 * the manifest, and an empty signature type accepts any component type.
	 */
	public boolean CheckingFlows(FlowSignature sig, Manifest app, ArrayList<InforFlow>  flows){
		for (InforFlow flow : flows ){
			Component sinkComponent = app.getComponent(flow.getSinkComponent());
			if (sinkComponent == null)
				continue;
			
			Component sourceComponent = app.getComponent(flow.getSourceComponent());
			if( sourceComponent == null)
				continue;
			
			//check type, coarse-grained;
			if( sinkComponent.getType().equals(sig.getTargetType()) || sig.getTargetType().equals("")){
				if( sourceComponent.getType().equals(sig.getSourceType() ) || sig.getSourceType().equals("") ){
					// The source and sink API files are reread for every flow that passes the type
					// checks; an IOException is printed and the loop moves on to the next flow.
					try {
						List<String> sourceString = FileUtils.readLines( new File( DocumentedFileName(sig.getSourceResource())) );
						List<String> sinkString = FileUtils.readLines( new File( DocumentedFileName(sig.getTargetResource())) );
						
						String sourcemethod = flow.getSourceMethod();
						String sinkMethod = flow.getSinkMethod();
						
						
						//checking documented API usage;
						if(!APIChecking(sourceString, sourcemethod))
							continue;
						if(!APIChecking(sinkString, sinkMethod))
							continue;
						
						outputString += "\n Matching InforFlow" + " for " +
								sig.getSourceType() + " -> " + sig.getTargetType() + ": "
								+ flow.getSourceMethod() + " In Component " + flow.getSourceComponent()
								+ " -> " + flow.getSinkMethod() + " In Component "
								+ flow.getSinkComponent();
						
						return true;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * Splits the method into a name part and comma-separated parameter tokens, then compares it
	 * with the file lines parsed the same way.
	 */
	public boolean APIChecking (List<String> fileStrings, String methodString){

		String methodName;
		int lastMethodBracket = methodString.lastIndexOf('(');
		String[] methodParameters = null;
		
		if(lastMethodBracket == -1)
			methodName = methodString;
		else{
			// Parameters are parsed only when '(' lies before the last three characters, so an
			// empty list such as "m()>" leaves methodParameters null.
			if( lastMethodBracket < (methodString.length() - 3)){
				methodParameters = methodString.substring(lastMethodBracket + 1,  methodString.length() - 1).split(",");	
			}
			
			methodName = methodString.substring(0, lastMethodBracket);
			// Cuts back to the last '>' before '(', or, where none comes before it as in
			// "<a.B: void m(int)>", to the last '>'.
			if (methodName.lastIndexOf('>') == -1)
				methodName = methodString;
			methodName = methodName.substring(0, methodName.lastIndexOf('>') + 1);
		}

		for( String s: fileStrings){
				//because the API list file might contain empty line;
				if (s.equals(""))
					continue;
				
				String[] parameters = null;
				String name;
				int lastBracket = s.lastIndexOf('(');
				// The same three-character rule applies to each file entry, so an entry written
				// with empty brackets carries no parameter tokens.
				if(lastBracket < (s.length() - 3) )
					parameters = s.substring(lastBracket + 1,  s.length() - 1).split(",");
				
				name = s.substring(0, lastBracket);
				if (name.lastIndexOf('>') == -1)
					name = s;
				name = name.substring(0, name.lastIndexOf('>') + 1);
				
				// The first entry with an equal name decides the result, because every branch
				// below returns; later entries with that name are never read.
				if( name.equals(methodName) ){
					//no parameters in APIs, return true;
					if(parameters == null)
						return true;
					//a single numeric entry means no limitations to parameters;
					if(parameters.length == 1 && StringUtils.isNumeric( parameters[0]))
						return true;
					
					if ( methodParameters == null)
						return false;
					if (parameters.length != methodParameters.length)
						return false;
					
					// Tokens are compared by position: entry tokens "$" and "int" match call
					// tokens "String" and "int", but fail against "String" and "long" at the
					// second token.
					for(int i = 0; i < parameters.length; i++){
						//check other parameters, except "$", which means can be any;
						if (parameters[i].charAt(0) != '$' && !parameters[i].equals(methodParameters[i]))
							return false;
					}
	
					return true;
				}
		}
		
		return false;
	}
}
