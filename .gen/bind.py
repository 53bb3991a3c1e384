# writes DataBinding classes (Binding + BindingImpl), per-module mapper and BR, in the form of the tree's own
import os, re
ROOT='/work/wt/home/src/main/java/com/fenvolia/train'
RES='/work/wt/home/src/main/res/layout'
def camel(s): 
    p=s.split('_'); return p[0]+''.join(x[:1].upper()+x[1:] for x in p[1:])
def pascal(s): c=camel(s); return c[:1].upper()+c[1:]
# module -> list of (layout, rootType, rootXml, fields)
# field: (name, javaType, id, xmlTag, include) include=(layout, pkg) or None
TV='android.widget.TextView'; IV='android.widget.ImageView'; RV='androidx.recyclerview.widget.RecyclerView'
SPEC={
 'home':[
  ('home_activity','androidx.constraintlayout.widget.ConstraintLayout',[
    ('viewPager','androidx.viewpager.widget.ViewPager','view_pager',None),
    ('magicIndicator','net.lucode.hackware.magicindicator.MagicIndicator','magic_indicator',None),
    ('imgNewUser','com.fenvolia.train.home.app.widget.DragImageView','img_new_user',None)]),
  ('home_activity_city_choice','android.widget.LinearLayout',[
    ('toolbar','com.fenvolia.train.commonres.databinding.PublicToolbarBinding','toolbar',('public_toolbar','com.fenvolia.train.commonres')),
    ('navHost','androidx.fragment.app.FragmentContainerView','nav_host_city',None)]),
  ('city_list_fragment','android.widget.LinearLayout',[
    ('searchView',TV,'search_view',None),
    ('cpCityRecyclerview',RV,'cp_city_recyclerview',None),
    ('sideIndexBar','com.fenvolia.train.commonres.widget.view.SideIndexBar','side_index_bar',None)]),
  ('city_search_fragment','android.widget.LinearLayout',[
    ('inputSearchBox','android.widget.EditText','input_search_box_edit',None),
    ('searchCancel',TV,'search_cancel',None),
    ('searchRecycleView',RV,'search_recycle_view_list',None),
    ('emptyTips',TV,'empty_tips',None)]),
  ('home_page_fragment','android.widget.LinearLayout',[
    ('publicToolbar','com.fenvolia.train.home.databinding.HomePublicToolbarBinding','home_public_toolbar',('home_public_toolbar','com.fenvolia.train.home')),
    ('homeRecycleView',RV,'home_recycle_view',None)]),
  ('home_public_toolbar','android.widget.LinearLayout',[
    ('tvCity',TV,'tv_city',None),
    ('customerService',IV,'customer_service',None),
    ('scan',IV,'scan',None)]),
 ],
 'message':[
  ('activity_message','android.widget.LinearLayout',[
    ('publicToolbar','com.fenvolia.train.commonres.databinding.PublicToolbarBinding','public_toolbar_include',('public_toolbar','com.fenvolia.train.commonres')),
    ('rlMessageCenter',RV,'rl_message_center',None)]),
 ],
 'order':[
  ('order_page_fragment','android.widget.LinearLayout',[
    ('publicToolbar','com.fenvolia.train.commonres.databinding.PublicToolbarBinding','public_toolbar_include',('public_toolbar','com.fenvolia.train.commonres')),
    ('srlOrderPage','com.scwang.smart.refresh.layout.SmartRefreshLayout','srl_order_page',None),
    ('orderRy',RV,'order_ry',None)]),
 ],
}
def binding(mod, layout, root, fields):
    cls=pascal(layout)+'Binding'
    pkg='com.fenvolia.train.%s.databinding'%mod
    R='com.fenvolia.train.%s.R'%mod
    o=['package %s;'%pkg,'','import android.view.LayoutInflater;','import android.view.View;','import android.view.ViewGroup;','',
       'import androidx.annotation.NonNull;','import androidx.annotation.Nullable;','import androidx.databinding.DataBindingUtil;','import androidx.databinding.ViewDataBinding;','',
       '/**',' * Holds the views of %s.'%layout,' */','public abstract class %s extends ViewDataBinding {'%cls]
    for n,t,i,inc in fields: o+=['  @NonNull','  public final %s %s;'%(t,n),'']
    params=', '.join('%s %s'%(t,n) for n,t,i,inc in fields)
    o+=['  protected %s(Object _bindingComponent, View _root, int _localFieldCount%s) {'%(cls,(', '+params) if params else ''),
        '    super(_bindingComponent, _root, _localFieldCount);']
    for n,t,i,inc in fields: o.append('    this.%s = %s;'%(n,n))
    o+=['  }','',
'  @NonNull','  public static %s inflate(@NonNull LayoutInflater inflater) {'%cls,'    return inflate(inflater, DataBindingUtil.getDefaultComponent());','  }','',
'  @NonNull','  @Deprecated','  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {'%cls,
'    return (%s)inflateInternal(inflater, %s.layout.%s, null, false, component);'%(cls,R,layout),'  }','',
'  @NonNull','  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {'%cls,
'    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());','  }','',
'  @NonNull','  @Deprecated','  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {'%cls,
'    return (%s)inflateInternal(inflater, %s.layout.%s, root, attachToRoot, component);'%(cls,R,layout),'  }','',
'  public static %s bind(@NonNull View view) {'%cls,'    return bind(view, DataBindingUtil.getDefaultComponent());','  }','',
'  @Deprecated','  public static %s bind(@NonNull View view, @Nullable Object component) {'%cls,
'    return (%s)bind(component, view, %s.layout.%s);'%(cls,R,layout),'  }','}','']
    d=ROOT+'/%s/databinding'%mod; os.makedirs(d,exist_ok=True)
    open(d+'/%s.java'%cls,'w').write('\n'.join(o))
    # Impl
    incs=[(k,f) for k,f in enumerate(fields) if f[3]]
    n=1+len(fields)
    slot={}; k=1
    for f in fields:
        if f[3]: slot[f[0]]=k; k+=1
    for f in fields:
        if not f[3]: slot[f[0]]=k; k+=1
    imp=['package %s;'%pkg,'','import android.util.SparseIntArray;','import android.view.View;','','import androidx.annotation.NonNull;','import androidx.annotation.Nullable;','import androidx.databinding.ViewDataBinding;','',
     'import com.fenvolia.train.%s.BR;'%mod,'import com.fenvolia.train.%s.R;'%mod,'',
     'public class %sImpl extends %s {'%(cls,cls),'','    @Nullable','    private static final ViewDataBinding.IncludedLayouts sIncludes;','    @Nullable','    private static final SparseIntArray sViewsWithIds;','    static {']
    if incs:
        imp.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);'%n)
        imp.append('        sIncludes.setIncludes(0, new String[] {%s}, new int[] {%s}, new int[] {%s});'%(
            ', '.join('"%s"'%f[3][0] for _,f in incs), ', '.join(str(slot[f[0]]) for _,f in incs), ', '.join('%s.R.layout.%s'%(f[3][1],f[3][0]) for _,f in incs)))
    else: imp.append('        sIncludes = null;')
    imp.append('        sViewsWithIds = new SparseIntArray();')
    for f in fields:
        if not f[3]: imp.append('        sViewsWithIds.put(R.id.%s, %d);'%(f[2],slot[f[0]]))
    imp+=['    }','    @NonNull','    private final %s rootLayout;'%root,'',
      '    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {'%cls,
      '        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));'%n,'    }',
      '    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {'%cls,
      '        super(bindingComponent, root, %d'%len(incs)]
    for f in fields: imp.append('            , (%s) bindings[%d]'%(f[1],slot[f[0]]))
    imp+=['            );','        this.rootLayout = (%s) bindings[0];'%root,'        this.rootLayout.setTag(null);']
    for _,f in incs: imp.append('        setContainedBinding(this.%s);'%f[0])
    imp+=['        setRootTag(root);','        invalidateAll();','    }','','    @Override','    public void invalidateAll() {','        synchronized(this) {','            mDirtyFlags = 0x%xL;'%(1<<len(incs)),'        }']
    for _,f in incs: imp.append('        %s.invalidateAll();'%f[0])
    imp+=['        requestRebind();','    }','','    @Override','    public boolean hasPendingBindings() {','        synchronized(this) {','            if (mDirtyFlags != 0) {','                return true;','            }','        }']
    for _,f in incs: imp.append('        if (%s.hasPendingBindings()) {\n            return true;\n        }'%f[0])
    imp+=['        return false;','    }','','    @Override','    public boolean setVariable(int variableId, @Nullable Object variable)  {','        // This layout has no variables.','        return true;','    }','',
      '    @Override','    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {','        super.setLifecycleOwner(lifecycleOwner);']
    for _,f in incs: imp.append('        %s.setLifecycleOwner(lifecycleOwner);'%f[0])
    imp+=['    }','','    @Override','    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {']
    if incs:
        imp.append('        if (localFieldId >= 0 && localFieldId < %d && fieldId == BR._all) {'%len(incs))
        imp+=['            synchronized(this) {','                mDirtyFlags |= 1L << localFieldId;','            }','            return true;','        }']
    imp+=['        return false;','    }','','    @Override','    protected void executeBindings() {','        synchronized(this) {','            mDirtyFlags = 0;','        }']
    for _,f in incs: imp.append('        executeBindingsOn(%s);'%f[0])
    imp+=['    }','    // dirty flags: one bit per included layout, then the full-rebind bit','    private  long mDirtyFlags = 0xffffffffffffffffL;','}','']
    open(d+'/%sImpl.java'%cls,'w').write('\n'.join(imp))
    return cls

def mapper(mod, items):
    cls=[(l,pascal(l)+'BindingImpl') for l,_,_ in items]
    o=['package com.fenvolia.train.%s;'%mod,'','import android.util.SparseArray;','import android.util.SparseIntArray;','import android.view.View;','',
       'import androidx.databinding.DataBinderMapper;','import androidx.databinding.DataBindingComponent;','import androidx.databinding.ViewDataBinding;','']
    for l,c in cls: o.append('import com.fenvolia.train.%s.databinding.%s;'%(mod,c))
    o+=['','import java.util.ArrayList;','import java.util.HashMap;','import java.util.List;','','/**',' * Maps this module\'s layout resource ids and root view tags to their binding classes.',' */',
        'public class DataBinderMapperImpl extends DataBinderMapper {']
    for k,(l,c) in enumerate(cls): o.append('  private static final int layout%s = %d;'%(pascal(l),k+1))
    o+=['','  private static final SparseIntArray layoutIds = new SparseIntArray(%d);'%len(cls),'','  static {']
    for l,c in cls: o.append('    layoutIds.put(R.layout.%s, layout%s);'%(l,pascal(l)))
    o+=['  }','','  @Override','  public List<DataBinderMapper> collectDependencies() {','    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);',
        '    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());','    result.add(new com.chad.library.DataBinderMapperImpl());',
        '    result.add(new com.fenvolia.train.commonres.DataBinderMapperImpl());','    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());','    return result;','  }','',
        '  @Override','  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {','    int localizedLayoutId = layoutIds.get(layoutId);',
        '    if(localizedLayoutId > 0) {','      final Object tag = view.getTag();','      if(tag == null) {','        throw new RuntimeException("view must have a tag");','      }','      switch(localizedLayoutId) {']
    for l,c in cls:
        o+=['        case  layout%s: {'%pascal(l),'          if ("layout/%s_0".equals(tag)) {'%l,'            return new %s(component, view);'%c,'          }',
            '          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);'%l,'        }']
    o+=['      }','    }','    return null;','  }','','  @Override','  public int getLayoutId(String tag) {','    if (tag == null) {','      return 0;','    }',
        '    Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);','    return tmpVal == null ? 0 : tmpVal;','  }','',
        '  @Override','  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {','    if(views == null || views.length == 0) {','      return null;','    }',
        '    if(layoutIds.get(layoutId) > 0) {','      final Object tag = views[0].getTag();','      if(tag == null) {','        throw new RuntimeException("view must have a tag");','      }','    }','    return null;','  }','',
        '  @Override','  public String convertBrIdToString(int localId) {','    return BrIdNames.brNames.get(localId);','  }','',
        '  private static class BrIdNames {','    static final SparseArray<String> brNames = new SparseArray<String>(1);','','    static {','      brNames.put(0, "_all");','    }','  }','',
        '  private static class TagLayoutIds {','    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(%d);'%len(cls),'','    static {']
    for l,c in cls: o.append('      layoutIdsByTag.put("layout/%s_0", R.layout.%s);'%(l,l))
    o+=['    }','  }','}','']
    open(ROOT+'/%s/DataBinderMapperImpl.java'%mod,'w').write('\n'.join(o))
    open(ROOT+'/%s/BR.java'%mod,'w').write('package com.fenvolia.train.%s;\n\n/**\n * The single id 0 must match the "_all" entry in DataBinderMapperImpl.\n */\npublic class BR {\n  public static final int _all = 0;\n}\n'%mod)

def simple(t): return t.split('.')[-1]
def layoutxml(layout, root, fields, extra=''):
    o=['<?xml version="1.0" encoding="utf-8"?>','<%s xmlns:android="http://schemas.android.com/apk/res/android"'%root,
       '    xmlns:app="http://schemas.android.com/apk/res-auto"',
       '    android:layout_width="match_parent"','    android:layout_height="match_parent"']
    if root.endswith('LinearLayout'): o.append('    android:orientation="vertical"')
    o.append('    android:tag="layout/%s_0">'%layout)
    for n,t,i,inc in fields:
        if inc:
            o.append('    <include android:id="@+id/%s" layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />'%(i,inc[0])); continue
        tag=t if not t.startswith('android.widget.') else simple(t)
        h='0dp" android:layout_weight="1' if (t==RV or 'ViewPager' in t or 'Refresh' in t or 'FragmentContainer' in t) and root.endswith('LinearLayout') else ('match_parent' if (t==RV or 'ViewPager' in t) else 'wrap_content')
        o.append('    <%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="%s" />'%(tag,i,h))
    o.append('</%s>'%root); 
    open(RES+'/%s.xml'%layout,'w').write('\n'.join(o)+'\n')

if __name__=='__main__':
    import sys
    for mod,items in SPEC.items():
        for l,root,fields in items:
            binding(mod,l,root,fields)
            if not os.path.exists(RES+'/%s.xml'%l) or 'force' in sys.argv: layoutxml(l,root,fields)
        mapper(mod,items)
