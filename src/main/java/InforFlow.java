/**
 * Records one detected information flow as four strings: the method and component where it starts,
 * and the method and component where it ends.
 */
public class InforFlow {
	String sourceMethod;
	String sourceComponent;
	String sinkMethod;
	String sinkComponent;
	
	public String getSourceMethod() {
		return sourceMethod;
	}
	public void setSourceMethod(String sourceMethod) {
		this.sourceMethod = sourceMethod;
	}
	public String getSourceComponent() {
		return sourceComponent;
	}
	public void setSourceComponent(String sourceComponent) {
		this.sourceComponent = sourceComponent;
	}
	public String getSinkMethod() {
		return sinkMethod;
	}
	public void setSinkMethod(String sinkMethod) {
		this.sinkMethod = sinkMethod;
	}
	public String getSinkComponent() {
		return sinkComponent;
	}
	public void setSinkComponent(String sinkComponent) {
		this.sinkComponent = sinkComponent;
	}
	/**
	 * The component strings are later looked up by name in a Manifest, and the method strings are
	 * matched against documented API lists in PropertyChecker.CheckingFlows.
	 */
	public InforFlow(String sourceMethod, String sourceComponent, String sinkMethod, String sinkComponent) {
		this.sourceMethod = sourceMethod;
		this.sourceComponent = sourceComponent;
		this.sinkMethod = sinkMethod;
		this.sinkComponent = sinkComponent;
	}

}
