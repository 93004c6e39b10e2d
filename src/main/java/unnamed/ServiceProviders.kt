/*
 * Eleven empty interfaces extending IProvider, one per route. Each exists only as a distinct type
 * to look up, and init(Context) from IProvider is its one method.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

// The ARouter services that ProviderRegistry2 looks up by path; the tree calls none of their members.

interface ServiceProviderA : IProvider

interface ServiceProviderC : IProvider

interface ServiceProviderD : IProvider

interface ServiceProviderE : IProvider

interface ServiceProviderG : IProvider

interface ServiceProviderH : IProvider

interface ServiceProviderJ : IProvider

interface ServiceProviderK : IProvider

interface ServiceProviderL : IProvider

interface ServiceProviderO : IProvider

interface ServiceProviderP : IProvider
