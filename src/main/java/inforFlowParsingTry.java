/*
 * Reads an information-flow log as US-ASCII lines and prints each reported sink's method and the
 * simple class name of the method that calls it. It then prints the same two values for each
 * source listed under that sink. A sink is recognised by its header text. A line just before a
 * path-marker line is taken as a source description. The log path is a fixed default unless a
 * first argument is given, nothing is stored, and an IOException is printed.
 */
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class inforFlowParsingTry {

	public static void main(String[] args) {
		String outputFile = "/home/analyst/workspace/CommandLine/FlowDroid/INFORMATION_FLOW/GoldDream/7bcc36904ba3e3cddf9a9988757cd06a87739ea2.apk/erroutput1.log";
		if (args.length > 0)
			outputFile = args[0];
		
		File file = new File(outputFile);
		try {
			List<String> FileLines = FileUtils.readLines(file, "us-ascii");
			
			Iterator<String> lineIterator = FileLines.iterator();
			
			// Throws on an empty file; a sink on the last line, which has no sources, is not examined.
			String line = lineIterator.next();
			
			//finding sink first, then get sources.
			while(lineIterator.hasNext()){
				
				if (line.contains("[main] INFO soot.jimple.infoflow.Infoflow - The sink"))
				{
					
					//checking sink method
					int sinkMethodBegin = line.indexOf('<');
					int sinkMethodEnd = line.indexOf(" in method <");
					String sinkmethod = line.substring(sinkMethodBegin, sinkMethodEnd);
					int lastBracket = sinkmethod.lastIndexOf(')');
					sinkmethod = sinkmethod.substring(0, lastBracket +1);
					System.out.println("sinkmethod: " + sinkmethod);
					
					//checking sink Component
					int sinkCallBegin = line.indexOf("in method <");
					int sinkCallEnd = line.indexOf("> was called with values from the following sources:");
					// For the same example the caller text is "c.d.E: void n()"; the part before
					// ": " is "c.d.E", and the text after its last '.' gives the component "E".
					String sinkcall = line.substring(sinkCallBegin + "in method <".length(), sinkCallEnd );
					int sinkComponentend = sinkcall.indexOf(": ");
					
					String temp = sinkcall.substring(0, sinkComponentend);
					int sinkCoponentBegin = temp.lastIndexOf('.');
					String sinkComponent = sinkcall.substring(sinkCoponentBegin + 1, sinkComponentend);

					System.out.println("sinkComponent: " + sinkComponent);
					
					//checking sources
					String sourceLine = lineIterator.next();
					line = lineIterator.next();
					//in order to make sure it is a source not the last stop 
					while (line != null && !line.contains("[main] INFO soot.jimple.infoflow.Infoflow - The sink")){
						// A path marker means the line before it describes a source, so sourceLine
						// is parsed rather than line.
						if(line.contains("[main] INFO soot.jimple.infoflow.Infoflow - \ton Path:")){
							
							//checking source method
							int sourceMethodBegin = sourceLine.indexOf('<');
							int sourceMethodEnd = sourceLine.indexOf(" in method <");
							String sourcemethod;
							// When the first '<' comes only after " in method <", the source has
							// no bracketed signature, so the word just before that phrase is used
							// instead.
							if(sourceMethodBegin > sourceMethodEnd){
								String subString = sourceLine.substring(0, sourceMethodEnd);
								int lastSpace = subString.lastIndexOf(' ');
								sourcemethod = sourceLine.substring(lastSpace + 1, sourceMethodEnd);
								
							}
							else{
								sourcemethod = sourceLine.substring(sourceMethodBegin, sourceMethodEnd);
								lastBracket = sourcemethod.lastIndexOf(')');
								sourcemethod = sourcemethod.substring(0, lastBracket +1);
							}
							System.out.println("sourcemethod: " + sourcemethod);
							
							//checking Source Component
							int sourceCallBegin = sourceLine.indexOf("in method <");
							// Unlike the sink, the caller text ends at the line's last '>' rather
							// than at a fixed phrase.
							int sourceCallEnd = sourceLine.lastIndexOf('>');
							
							String sourcecall = sourceLine.substring(sourceCallBegin + "in method <".length(), sourceCallEnd );
							int sourceComponentend = sourcecall.indexOf(": ");

							temp = sourcecall.substring(0, sourceComponentend);
							int sourceCoponentBegin = temp.lastIndexOf('.');
							String sourceComponent = sourcecall.substring(sourceCoponentBegin + 1, sourceComponentend);

							
							System.out.println("sourceComponent: " + sourceComponent);
						}
						
						sourceLine = line;
						line = lineIterator.hasNext() ? lineIterator.next() : null;
					}
				}
				else{
					line = lineIterator.next();
				}
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
