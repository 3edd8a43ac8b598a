#!/usr/bin/env bash
# Makes R.java (app and library packages) and the resource apk with Debian's aapt.
# Usage: aapt.sh FRAMEWORK_RES_APK MANIFEST APP_RES_DIR AARS_DIR GEN_DIR OUT_APK
set -euo pipefail
shopt -s nullglob
framework=$1 manifest=$2 appres=$3 aars=$4 gen=$5 out=$6
res_args=(-S "$appres")            # app res first: first -S wins over same-named library resources
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then   # library has R symbols
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [[ " ${pkgs[*]-} " != *" $pkg "* ]]; then pkgs+=("$pkg"); fi  # dedupe
  fi
done
pkgs+=(com.prinoza.baselibrary)   # the base library's R, which two screens name
extra=$(IFS=:; echo "${pkgs[*]-}")
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$out")"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" \
  "${res_args[@]}" ${extra:+--extra-packages "$extra"} -J "$gen" -F "$out"
