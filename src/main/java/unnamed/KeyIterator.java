/*
 * Iterator adapter that walks a delegate iterator of map entries and yields only each entry's key;
 * the MapHolder argument is not stored.
 */
package unnamed;

import java.util.Map;

public class KeyIterator extends MapIterator
{
	public final MapIterator delegate;

	public KeyIterator(final MapHolder mapHolder, final MapIterator delegate)
	{
		super();
		this.delegate = delegate;
	}

	@Override
	public boolean hasNext()
	{
		return this.delegate.hasNext();
	}

	@Override
	public Object next()
	{
		final Map.Entry entry = (Map.Entry)this.delegate.next();
		return entry.getKey();
	}
}
