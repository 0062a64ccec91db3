package moe.galraria.aluminium;

import java.util.Date;

public abstract class BuildConfig {
	public static final Date createdDate = new Date(1752513547515L);
}
