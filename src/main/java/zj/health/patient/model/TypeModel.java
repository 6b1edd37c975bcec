package zj.health.patient.model;

/**
 * An item of a multi-type list that may carry a media file (a voice message) or a file (a
 * picture).
 */
public class TypeModel implements MultiTypeViewTypeListener {

	public int viewType;
	public String mediaUrl;
	public String fileUrl;

	@Override
	public int getViewType() {
		return viewType;
	}
}
