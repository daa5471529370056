#!/bin/bash
# Build step (called by pom.xml): unpacks each AAR in $1, puts its classes into $2 (target/classes),
# and has Debian's aapt make R for the app and for each library package, and resources.ap_ in $3.
set -e
aars=$1 classes=$2 target=$3 base=$(cd "$(dirname "$0")/.." && pwd)
res='' pkgs=''
cd "$aars"
for a in *.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir "$d" && (cd "$d" && unzip -qo "../$a")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $PWD/$d/res"
    pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" $res \
  --extra-packages "$pkgs" -J "$target/generated-sources/r" -F "$target/resources.ap_"
