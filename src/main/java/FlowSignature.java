/**
 * Describes an information flow by source and target component type and by the file names of
 * the source and sink API lists under DocumentedAPI/; an empty type matches any component.
 */
public class FlowSignature {
	String sourceType;
	String targetType;
	String sourceResource;
	String targetResource;

	public String getSourceType() {
		return sourceType;
	}
	public String getTargetType() {
		return targetType;
	}
	public String getSourceResource() {
		return sourceResource;
	}
	public String getTargetResource() {
		return targetResource;
	}
	/**
	 * The resources are file names under DocumentedAPI/. An empty type is matched against every
	 * component.
	 */
	public FlowSignature(String sourceType, String targetType, String sourceResource, String targetResource) {
		this.sourceType = sourceType;
		this.targetType = targetType;
		this.sourceResource = sourceResource;
		this.targetResource = targetResource;
	}

}
