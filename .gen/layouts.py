# writes the plain (non-binding) layouts: the views each file looks up, typed as the file uses them
import os, re, glob, subprocess
SRC='/work/wt/home/src/main/java/com/fenvolia/train'
RES='/work/wt/home/src/main/res/layout'
FULL={'TextView':'TextView','ImageView':'ImageView','RecyclerView':'androidx.recyclerview.widget.RecyclerView',
 'ConstraintLayout':'androidx.constraintlayout.widget.ConstraintLayout','LottieAnimationView':'com.airbnb.lottie.LottieAnimationView',
 'Banner':'com.youth.banner.Banner','View':'View','Button':'Button','CheckBox':'CheckBox','LinearLayout':'LinearLayout',
 'MotionLayout':'androidx.constraintlayout.motion.widget.MotionLayout','EditText':'EditText','FrameLayout':'FrameLayout',
 'RelativeLayout':'RelativeLayout','AppCompatTextView':'androidx.appcompat.widget.AppCompatTextView','AppCompatImageView':'androidx.appcompat.widget.AppCompatImageView',
 'RoundedImageView':'ImageView','SideIndexBar':'com.fenvolia.train.commonres.widget.view.SideIndexBar','MarqueeTextView':'com.fenvolia.train.commonres.widget.MarqueeTextView',
 'Group':'androidx.constraintlayout.widget.Group','Switch':'Switch','ShapeableImageView':'com.google.android.material.imageview.ShapeableImageView',
 'CardView':'androidx.cardview.widget.CardView','TextSwitcher':'TextSwitcher','ViewFlipper':'ViewFlipper','NestedScrollView':'androidx.core.widget.NestedScrollView','Space':'Space'}
def ids_in(path):
    s=open(path).read()
    out={}
    for m in re.finditer(r'(?:findViewById|getView|getViewOrNull)<([A-Za-z.<>*, ]+?)>\(\s*R\.id\.(\w+)',s):
        out[m.group(2)]=m.group(1).split('<')[0].split('.')[-1]
    for m in re.finditer(r':\s*([A-Za-z]+)(?:<[^>]*>)?\??\s*=\s*[\w.]*?(?:findViewById|getView)\(\s*R\.id\.(\w+)',s):
        out.setdefault(m.group(2),m.group(1))
    for m in re.finditer(r'R\.id\.(\w+)',s):
        i=m.group(1)
        if i in out: continue
        ctx=s[max(0,m.start()-40):m.start()]
        if re.search(r'set(Text|TextColor)\(\s*$',ctx): out[i]='TextView'
        elif re.search(r'(setImageResource|setImageDrawable|setImageBitmap)\(\s*$',ctx): out[i]='ImageView'
        elif re.search(r'into\(\s*[\w.]*findViewById\(\s*$',ctx): out[i]='ImageView'
        else: out[i]=None
    return out
def write(layout, files, hint=None, force=False):
    p=RES+'/%s.xml'%layout
    if os.path.exists(p) and not force: return
    ids={}
    for f in files:
        for k,v in ids_in(f).items():
            if v or k not in ids: ids[k]=v
    o=['<?xml version="1.0" encoding="utf-8"?>','<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
       '    android:layout_width="match_parent"','    android:layout_height="wrap_content"','    android:orientation="vertical">']
    for i,t in sorted(ids.items()):
        if i.startswith('action_'): continue
        t=FULL.get(t or 'TextView', t or 'TextView')
        h='wrap_content'
        extra=''
        if t in ('TextView','Button','CheckBox') or t.endswith('TextView'): extra=' android:text="" android:textColor="#333333"'
        if t.endswith('Banner'): h='120dp'
        o.append('    <%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="%s"%s />'%(t,i,h,extra))
    o.append('</LinearLayout>')
    open(p,'w').write('\n'.join(o)+'\n')
if __name__=='__main__':
    import sys
    force='force' in sys.argv
    miss=[l.split()[1].split('.')[2] for l in open('/tmp/home-rmissing.txt') if '.layout.' in l]
    for l in miss:
        files=subprocess.run(['grep','-rl','R.layout.%s\\b'%l,SRC+'/home',SRC+'/message',SRC+'/order'],capture_output=True,text=True).stdout.split()
        files=[f for f in files if 'databinding' not in f and 'DataBinderMapper' not in f]
        write(l,files,force=force)
