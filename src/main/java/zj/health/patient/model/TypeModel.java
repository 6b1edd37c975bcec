package zj.health.patient.model;

/**
 * An item of a multi-type list that may carry a file: a picture or a voice message.
 */
public class TypeModel implements MultiTypeViewTypeListener {

	public int viewType;
	public String fileUrl;

	@Override
	public int getViewType() {
		return viewType;
	}
}
